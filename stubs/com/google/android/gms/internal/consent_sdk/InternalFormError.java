// Stand-in for the consent SDK (User Messaging Platform): a form error.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.FormError;

public final class InternalFormError extends Exception {
    public final int errorCode;

    public InternalFormError(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public FormError toFormError() {
        return new FormError();
    }
}
