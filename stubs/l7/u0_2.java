// Stand-in for the consent SDK (User Messaging Platform): consent information kept in the SDK's
// preferences. Consent status: 0 unknown, 1 not required, 2 required, 3 obtained.
package l7;

import android.content.Context;

public final class u0_2 implements d9.b_2 {
    public final ConsentStore a;
    public final z0_2 b;

    u0_2(Context context) {
        this.a = new ConsentStore(context);
        this.b = new z0_2(this);
    }

    @Override
    public int getConsentStatus() {
        return a.b.getInt("consent_status", 0);
    }

    @Override
    public boolean isConsentFormAvailable() {
        return false;
    }

    @Override
    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == 1 || status == 3;
    }

    public static final class ConsentStore {
        public final android.content.SharedPreferences b;

        ConsentStore(Context context) {
            b = context.getSharedPreferences("consent_sdk", Context.MODE_PRIVATE);
        }
    }
}
