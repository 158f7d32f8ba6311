// Stand-in for the ad SDK (Google Mobile Ads): an interstitial ad. With no fill loading fails; a loaded one,
// when shown, reports its dismissal at once.
package j6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

public final class a_2 {
    private z5.c_2 callback;

    public static void b(Context context, String adUnitId, z5.e_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.fill) {
                loadCallback.j(new a_2());
            } else {
                loadCallback.i(new z5.j_2(3, "No fill."));
            }
        });
    }

    public void c(z5.c_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        if (callback != null) {
            callback.e();
        }
    }
}
