package observers;

import androidx.lifecycle.Observer;

import app.listeners.SplashAdGate;
import com.google.android.gms.internal.consent_sdk.ConsentSdk;
import sk.talberel.videoandmusic.App;
import sk.talberel.videoandmusic.ui.activities.SplashActivity;

/**
 * Waits on the splash screen until the purchases are known. With ads removed the splash ends at
 * once; otherwise consent is asked for first, and the app-open ad follows when it is given.
 */
public final class SplashObserver implements Observer<Boolean> {
    public final SplashActivity activity;

    public SplashObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean loaded) {
        App app = App.instance;
        // Removes itself first, so it acts once, on the first value. The value of loaded is not
        // read.
        app.getAdsRemovedLive().removeObserver(this);
        // Without a consent manager, the splash also ends at once and no ad is shown.
        if (App.Helpers.INSTANCE.adsRemoved() || app.consentManager == null) {
            activity.onDelayFinished();
        } else {
            app.consentManager.requestConsent(activity, new SplashAdGate(ConsentSdk.getInstance(activity).getConsentInformation(), activity));
        }
    }
}
