// Stand-in for the consent SDK (User Messaging Platform): the consent form.
package com.google.android.ump;

public interface ConsentForm {
    /** Called when the form is dismissed. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed();
    }
}
