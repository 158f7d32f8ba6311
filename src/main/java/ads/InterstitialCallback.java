package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import sk.talberel.videoandmusic.BaseAdActivity;

/**
 * Follows a shown interstitial: once it is gone it is dropped, the next one is loaded and the
 * listener goes on.
 */
public final class InterstitialCallback extends FullScreenContentCallback {
    public final BaseAdActivity app;
    public final InterstitialListener listener;

    public InterstitialCallback(BaseAdActivity app, InterstitialListener listener) {
        this.app = app;
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Cleared before the reload, so a dismissed ad is never shown again and a new ad set by
        // the load is not wiped.
        app.interstitialAd = null;
        // The reload has no listener; only the listener given to this callback hears of the
        // dismissal.
        app.loadInterstitialAd(null);
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show is handled as a dismissal, so the next ad still loads and the screen is
        // not left waiting.
        onAdDismissedFullScreenContent();
    }
}
