package app.callbacks2;

import android.app.Activity;

import l7.u0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentRequestCallback implements d9.b_2.b_3 {
    public final ConsentController controller;
    public final d9.b_2 consentInformation;
    public final Activity activity;
    public final Function0<Unit> onDismiss;

    public ConsentRequestCallback(final ConsentController controller, final u0_2 consentInformation, final Activity activity, final Function0<Unit> onDismiss) {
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
    public final void a() {
        controller.consentStatus = consentInformation.getConsentStatus();
        if (consentInformation.isConsentFormAvailable()) {
            d9.d_2.a(activity, form -> {
                controller.consentForm = form;
                onDismiss.invoke();
            }, error -> onDismiss.invoke());
        } else {
            onDismiss.invoke();
        }
    }
}
