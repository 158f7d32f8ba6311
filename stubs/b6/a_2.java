// Stand-in for the ad SDK (Google Mobile Ads): an app-open ad. With no fill loading fails; a
// loaded one, when shown, reports its dismissal at once.
package b6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

public final class a_2 {
    private z5.c_2 callback;

    public static void b(Context context, String adUnitId, z5.e_2 request, AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.fill) {
                loadCallback.onAdLoaded(new a_2());
            } else {
                loadCallback.onAdFailedToLoad(new z5.j_2(3, "No fill."));
            }
        });
    }

    public void setFullScreenContentCallback(z5.c_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.e();
        }
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(a_2 ad);

        public abstract void onAdFailedToLoad(z5.j_2 error);
    }
}
