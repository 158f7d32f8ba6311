// Stand-in for the consent SDK (User Messaging Platform): loads the consent form. The stand-in
// has no form to show, so loading always fails.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.consent_sdk.InternalFormError;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    /**
     * The context is ignored and onLoaded is never called.
     */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onLoaded, OnConsentFormLoadFailureListener onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> onFailed.onConsentFormLoadFailure(new InternalFormError("No consent form is available.", 1).toFormError()));
    }
}
