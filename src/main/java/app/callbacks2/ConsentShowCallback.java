package app.callbacks2;

import android.app.Activity;

import l7.o0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentShowCallback implements d9.a_2.a_3 {
    public final ConsentController controller;
    public final Activity activity;
    public final Function0<Unit> onDismiss;

    public ConsentShowCallback(final ConsentController controller, final Activity activity, final Function0<Unit> onDismiss) {
        this.controller = controller;
        this.activity = activity;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void a() {
        controller.consentStatus = o0_2.a(activity).b().a.b.getInt("consent_status", 0);
        d9.d_2.a(activity, form -> controller.consentForm = form, error -> { });
        onDismiss.invoke();
    }
}
