// Stand-in for the ad SDK (Google Mobile Ads): a rewarded ad. With no fill loading fails; a loaded one,
// when shown, reports that it showed, earns its reward, then reports its dismissal.
package q6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class a_2 {
    private a1.c_2 callback;

    public static void b(Context context, String adUnitId, z5.e_2 request, j6.b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.fill) {
                loadCallback.j(new a_2());
            } else {
                loadCallback.i(new z5.j_2(3, "No fill."));
            }
        });
    }

    public void c(a1.c_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (callback != null) callback.k();
        rewardListener.onUserEarnedReward(1);
        if (callback != null) callback.h();
    }
}
