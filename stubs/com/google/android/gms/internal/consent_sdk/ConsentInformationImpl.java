// Stand-in for the consent SDK (User Messaging Platform): consent information kept in the SDK's
// preferences. Consent status: 0 unknown, 1 not required, 2 required, 3 obtained.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

/**
 * Here isConsentFormAvailable is fixed at false, unlike the SDK, where it reports whether the last
 * consent update found a form to load.
 */
public final class ConsentInformationImpl implements ConsentInformation {
    public final ConsentStore store;
    public final ConsentInfoRequester requester;

    ConsentInformationImpl(Context context) {
        this.store = new ConsentStore(context);
        this.requester = new ConsentInfoRequester(this);
    }

    @Override
    public int getConsentStatus() {
        return store.prefs.getInt("consent_status", 0);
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
        public final android.content.SharedPreferences prefs;

        ConsentStore(Context context) {
            prefs = context.getSharedPreferences("consent_sdk", Context.MODE_PRIVATE);
        }
    }
}
