/*
 * Drives the consent flow of the User Messaging Platform through its internal classes.
 * requestConsent refreshes the consent information, and ConsentRequestCallback then stores the
 * status and loads a form; showConsentForm later presents that form in a full-screen dialog. The
 * callbacks fill in the two fields below, and the status queries only read them. requestConsent
 * must run first, because with no form loaded showConsentForm just calls onDismiss.
 */
package app.callbacks2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import app.consent.ConsentManager;

import com.google.android.gms.internal.consent_sdk.ConsentSdk;
import com.google.android.gms.internal.consent_sdk.InternalFormError;
import com.google.android.gms.internal.consent_sdk.ConsentInfoRequest;
import com.google.android.gms.internal.consent_sdk.ConsentInfoRequester;
import com.google.android.gms.internal.consent_sdk.ConsentFormImpl;
import com.google.android.gms.internal.consent_sdk.FormLifecycleCallbacks;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentController extends ConsentManager {
    /**
     * Null until a form has loaded, and it stays null when loading fails.
     */
    public ConsentForm consentForm;
    /**
     * Raw UMP consent status code, 0 until a request or a dismissed form stores one.
     */
    public int consentStatus;

    @Override
    public final void requestConsent(@NonNull final Activity activity, @NonNull final Function0<Unit> onDismiss) {
        final var builder = new ConsentRequestParameters.Builder();
        // Marks the user as not under the age of consent for this request.
        builder.tagForUnderAgeOfConsent = false;
        final var params = new ConsentRequestParameters(builder);

        var consentInformation = ConsentSdk.getInstance(activity).getConsentInformation();

        var requestCallback = new ConsentRequestCallback(this, consentInformation, activity, onDismiss);
        // A failed update skips the form altogether and only lets the caller go on.
        ConsentInformation.OnConsentInfoUpdateFailureListener failureListener = error -> onDismiss.invoke();
        final ConsentInfoRequester requester = consentInformation.requester;
        final ConsentInfoRequest request = new ConsentInfoRequest(requester, activity, params, requestCallback, failureListener);
        // The request runs on the requester's executor, so the callbacks fire later rather than
        // inside this call.
        requester.executor.execute(request);
    }

    @Override
    public final void showConsentForm(@NonNull final Activity activity, @NonNull final Function0<Unit> onDismiss) {
        if (consentForm != null) {
            final var showCallback = new ConsentShowCallback(this, activity, onDismiss);
            final ConsentFormImpl form = (ConsentFormImpl) consentForm;
            // Checked only once a form exists; on the wrong thread it throws instead of reaching
            // onDismiss.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            final InternalFormError formError;
            // A form can be shown only once, so a second call on the same form takes the error
            // path, which still ends in onDismiss through showCallback.
            if (!form.shown.compareAndSet(false, true)) {
                formError = new InternalFormError("ConsentForm#show can only be invoked once.", 3);
            } else {
                final FormLifecycleCallbacks lifecycleCallbacks = new FormLifecycleCallbacks(form, activity);
                form.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                form.lifecycleCallbacks.set(lifecycleCallbacks);
                form.host.activity = activity;
                // Translucent, full-screen and not cancelable, so the back key cannot close it and
                // only the form's own dismissal ends it.
                final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(form.formView);
                dialog.setCancelable(false);
                final Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    form.dismissedListener.set(showCallback);
                    dialog.show();
                    form.dialog = dialog;
                    form.formView.sendEvent("UMP_messagePresented", "");
                    return;
                }
                formError = new InternalFormError("Activity with null windows is passed in.", 3);
            }
            // Both error cases act as an immediate dismissal: showCallback refreshes the status
            // and reloads a form before calling onDismiss.
            formError.toFormError();
            showCallback.onConsentFormDismissed();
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
        // 3 is ConsentStatus.OBTAINED in the UMP library.
        return consentStatus == 3;
    }

    @Override
    public final boolean isConsentRequired() {
        // 2 is ConsentStatus.REQUIRED, so 0 (unknown) and 1 (not required) give false here and
        // above.
        return consentStatus == 2;
    }
}
