package app.ads;

import app.listeners.SplashAdCallback;
import b6.a_2;
import sk.talberel.videoandmusic.App;

/**
 * Shows the app-open ad on the splash screen once it has loaded; a failed load ends the splash
 * like a dismissed ad.
 */
public final class AdCallbackBridge extends a_2.AppOpenAdLoadCallback {
    public final App app;
    public final SplashAdCallback splashAd;

    public AdCallbackBridge(App app, SplashAdCallback splashAd) {
        this.app = app;
        this.splashAd = splashAd;
    }

    @Override
    public final void onAdLoaded(a_2 ad) {
        ad.setFullScreenContentCallback(splashAd);
        ad.show(splashAd.activity);
    }

    @Override
    public final void onAdFailedToLoad(z5.j_2 error) {
        splashAd.c(error);
    }
}
