package app.callbacks2;

import android.app.Activity;

import c4.t_2;

import g4.e0_2;

import l7.o0_2;

public final class ConsentShowCallback implements d9.a_2.a_3 {
    public final ConsentController controller;
    public final Activity activity;
    public final kb.a_2 onDismiss;

    public ConsentShowCallback(final ConsentController controller, final Activity activity, final kb.a_2 onDismiss) {
        this.controller = controller;
        this.activity = activity;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void a() {
        controller.consentStatus = o0_2.a(activity).b().a.b.getInt("consent_status", 0);
        d9.d_2.a(activity, new e0_2(controller), new t_2());
        onDismiss.a();
    }
}
