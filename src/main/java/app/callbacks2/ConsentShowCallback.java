/*
 * Runs after a consent form closes. It reads the newly stored status into the controller and
 * starts loading a fresh form to replace the one just shown. It then hands control back to the
 * caller right away.
 */
package app.callbacks2;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.ConsentSdk;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentShowCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentController controller;
    public final Activity activity;
    public final Function0<Unit> onDismiss;

    public ConsentShowCallback(final ConsentController controller, final Activity activity, final Function0<Unit> onDismiss) {
        this.controller = controller;
        this.activity = activity;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onConsentFormDismissed() {
        // Reads the SDK's stored "consent_status" directly, 0 when absent, so isConsentObtained
        // and isConsentRequired reflect the user's choice.
        controller.consentStatus = ConsentSdk.getInstance(activity).getConsentInformation().store.prefs.getInt("consent_status", 0);
        // A shown form cannot be shown again, so a new one is requested and load errors are
        // dropped. Until it arrives, consentForm still holds the used form.
        UserMessagingPlatform.loadConsentForm(activity, form -> controller.consentForm = form, error -> { });
        // Not tied to the reload, so the caller resumes before the new form exists.
        onDismiss.invoke();
    }
}
