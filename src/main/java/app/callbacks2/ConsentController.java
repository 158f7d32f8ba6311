package app.callbacks2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import app.consent.ConsentManager;

import l7.h0_2;
import l7.o0_2;
import l7.t0_2;
import l7.y0;
import l7.z0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentController extends ConsentManager {
    public d9.a_2 consentForm;
    public int consentStatus;

    @Override
    public final void requestConsent(@NonNull final Activity activity, @NonNull final Function0<Unit> onDismiss) {
        final var builder = new d9.c_2.a_2();
        builder.a = false;
        final var params = new d9.c_2(builder);

        var consentInformation = o0_2.a(activity).b();

        var requestCallback = new ConsentRequestCallback(this, consentInformation, activity, onDismiss);
        d9.b_2.a_2 failureListener = error -> onDismiss.invoke();
        final z0_2 requester = consentInformation.b;
        final y0 request = new y0(requester, activity, params, requestCallback, failureListener);
        requester.c.execute(request);
    }

    @Override
    public final void showConsentForm(@NonNull final Activity activity, @NonNull final Function0<Unit> onDismiss) {
        if (consentForm != null) {
            final var showCallback = new ConsentShowCallback(this, activity, onDismiss);
            final l7.j_2 form = (l7.j_2) consentForm;
            final Handler mainHandler = h0_2.a;
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            final t0_2 formError;
            if (!form.h.compareAndSet(false, true)) {
                formError = new t0_2("ConsentForm#show can only be invoked once.", 3);
            } else {
                final l7.h_2 lifecycleCallbacks = new l7.h_2(form, activity);
                form.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                form.k.set(lifecycleCallbacks);
                form.b.a = activity;
                final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(form.g);
                dialog.setCancelable(false);
                final Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    form.j.set(showCallback);
                    dialog.show();
                    form.f = dialog;
                    form.g.a("UMP_messagePresented", "");
                    return;
                }
                formError = new t0_2("Activity with null windows is passed in.", 3);
            }
            formError.a();
            showCallback.a();
        } else {
            onDismiss.invoke();
        }
    }

    @Override
    public final boolean isConsentFormAvailable() {
        return consentForm != null;
    }

    @Override
    public final boolean isConsentObtained() {
        return consentStatus == 3;
    }

    @Override
    public final boolean isConsentRequired() {
        return consentStatus == 2;
    }
}
