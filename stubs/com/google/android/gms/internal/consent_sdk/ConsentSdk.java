// Stand-in for the consent SDK (User Messaging Platform): the per-app entry point.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class ConsentSdk {
    private static ConsentSdk instance;
    private final ConsentInformationImpl consentInformation;

    private ConsentSdk(Context context) {
        consentInformation = new ConsentInformationImpl(context.getApplicationContext());
    }

    public static synchronized ConsentSdk getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentSdk(context);
        }
        return instance;
    }

    public ConsentInformationImpl getConsentInformation() {
        return consentInformation;
    }
}
