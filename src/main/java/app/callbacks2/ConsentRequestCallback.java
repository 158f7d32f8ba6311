/*
 * Success listener for a consent information update that copies the status into the shared
 * ConsentController. When a form is offered, it loads the form into the controller before calling
 * onDismiss. Each success calls onDismiss exactly once, whether the form loads, fails to load or
 * is not offered.
 */
package app.callbacks2;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.ConsentInformationImpl;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentRequestCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentController controller;
    public final ConsentInformation consentInformation;
    public final Activity activity;
    /**
     * Runs after controller.consentForm has been set whenever a form loaded.
     */
    public final Function0<Unit> onDismiss;

    public ConsentRequestCallback(final ConsentController controller, final ConsentInformationImpl consentInformation, final Activity activity, final Function0<Unit> onDismiss) {
        this.controller = controller;
        this.consentInformation = consentInformation;
        this.activity = activity;
        this.onDismiss = onDismiss;
    }

    /**
     * The consent information is known: keep its status, load the form when there is one, and let
     * the caller go on.
     */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        controller.consentStatus = consentInformation.getConsentStatus();
        if (consentInformation.isConsentFormAvailable()) {
            // The form arrives asynchronously, and onDismiss waits for it, so a following
            // showConsentForm finds it. A load error leaves consentForm unchanged and still calls
            // onDismiss.
            UserMessagingPlatform.loadConsentForm(activity, form -> {
                controller.consentForm = form;
                onDismiss.invoke();
            }, error -> onDismiss.invoke());
        } else {
            onDismiss.invoke();
        }
    }
}
