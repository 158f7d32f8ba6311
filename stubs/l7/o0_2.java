// Stand-in for the consent SDK (User Messaging Platform): the per-app entry point.
package l7;

import android.content.Context;

public final class o0_2 {
    private static o0_2 instance;
    private final u0_2 consentInformation;

    private o0_2(Context context) {
        consentInformation = new u0_2(context.getApplicationContext());
    }

    public static synchronized o0_2 a(Context context) {
        if (instance == null) {
            instance = new o0_2(context);
        }
        return instance;
    }

    public u0_2 b() {
        return consentInformation;
    }
}
