// Stand-in for the consent SDK (User Messaging Platform): one consent information request. No
// consent server is reached: this device is taken as one where consent is not required.
package l7;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class y0 implements Runnable {
    private final z0_2 requester;
    private final d9.b_2.b_3 onUpdated;

    public y0(z0_2 requester, Activity activity, d9.c_2 params, d9.b_2.b_3 onUpdated, d9.b_2.a_2 onFailed) {
        this.requester = requester;
        this.onUpdated = onUpdated;
    }

    @Override
    public void run() {
        requester.consentInformation.a.b.edit().putInt("consent_status", 1).commit();
        new Handler(Looper.getMainLooper()).post(onUpdated::a);
    }
}
