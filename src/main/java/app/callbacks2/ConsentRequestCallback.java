package app.callbacks2;

import android.app.Activity;

import app.listeners.SplashAdGate;

import l7.u0_2;

import sk.talberel.videoandmusic.ui.activities.SplashActivity;

public final class ConsentRequestCallback implements d9.b_2.b_3 {
    public final ConsentController controller;
    public final d9.b_2 consentForm;
    public final Activity activity;
    public final kb.a_2 onDismiss;

    public ConsentRequestCallback(final ConsentController controller, final u0_2 consentForm, final SplashActivity activity, final SplashAdGate onDismiss) {
        this.controller = controller;
        this.consentForm = consentForm;
        this.activity = activity;
        this.onDismiss = onDismiss;
    }
}
