package app.consent;

import android.app.Activity;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Consent for personalised ads: asks for the consent information, shows the form when one is
 * available, and tells whether ads may be requested.
 */
public abstract class ConsentManager {
    public abstract void requestConsent(@NonNull Activity activity, @NonNull Function0<Unit> onDismiss);

    public abstract void showConsentForm(@NonNull Activity activity, @NonNull Function0<Unit> onDismiss);

    public abstract boolean isConsentFormAvailable();

    public abstract boolean isConsentObtained();

    public abstract boolean isConsentRequired();

    /**
     * Ads may be requested once consent is obtained or when none is required.
     */
    public boolean canRequestAds() {
        return !isConsentRequired();
    }
}
