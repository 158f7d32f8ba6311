// Stand-in for the consent SDK (User Messaging Platform): one consent information request. No
// consent server is reached: this device is taken as one where consent is not required.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class ConsentInfoRequest implements Runnable {
    private final ConsentInfoRequester requester;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener onUpdated;

    public ConsentInfoRequest(ConsentInfoRequester requester, Activity activity, ConsentRequestParameters params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener onUpdated, ConsentInformation.OnConsentInfoUpdateFailureListener onFailed) {
        this.requester = requester;
        this.onUpdated = onUpdated;
    }

    @Override
    public void run() {
        requester.consentInformation.store.prefs.edit().putInt("consent_status", 1).commit();
        new Handler(Looper.getMainLooper()).post(onUpdated::onConsentInfoUpdateSuccess);
    }
}
