// Stand-in for the consent SDK (User Messaging Platform): a loaded consent form. The stand-in
// never loads one; this holds the state that showing a form uses.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.ump.ConsentForm;

public final class ConsentFormImpl implements ConsentForm {
    public final Application application;
    public final Host host = new Host();
    public Dialog dialog;
    public final FormView formView;
    public final AtomicBoolean shown = new AtomicBoolean(false);
    public final AtomicReference<Object> dismissedListener = new AtomicReference<>();
    public final AtomicReference<Object> lifecycleCallbacks = new AtomicReference<>();

    public ConsentFormImpl(Application application) {
        this.application = application;
        this.formView = new FormView(application);
    }

    public static final class Host {
        public Activity activity;
    }

    public static final class FormView extends View {
        public FormView(Context context) {
            super(context);
        }

        public void sendEvent(String event, String args) {
        }
    }
}
