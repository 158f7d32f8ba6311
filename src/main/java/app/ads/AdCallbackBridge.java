package app.ads;

import app.listeners.SplashAdCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import sk.talberel.videoandmusic.App;

/**
 * Shows the app-open ad on the splash screen once it has loaded; a failed load ends the splash
 * like a dismissed ad.
 */
public final class AdCallbackBridge extends AppOpenAd.AppOpenAdLoadCallback {
    public final App app;
    public final SplashAdCallback splashAd;

    public AdCallbackBridge(App app, SplashAdCallback splashAd) {
        this.app = app;
        this.splashAd = splashAd;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        // Set before show, so the splash callback gets every event of this ad.
        ad.setFullScreenContentCallback(splashAd);
        // Shown on the splash activity as soon as it loads.
        ad.show(splashAd.activity);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // The same path as a failed show, so the splash goes on either way.
        splashAd.onAdFailedToShowFullScreenContent(error);
    }
}
