// Stand-in for the consent SDK (User Messaging Platform): runs consent information requests.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ConsentInfoRequester {
    public final ConsentInformationImpl consentInformation;
    public final Executor executor = Executors.newSingleThreadExecutor();

    ConsentInfoRequester(ConsentInformationImpl consentInformation) {
        this.consentInformation = consentInformation;
    }
}
