/*
 * Zero-argument Kotlin function that loads an app-open ad when App.appOpenAdEnabled is set, using
 * the ad unit id from resources and a plain request. The outcome goes through an AdCallbackBridge
 * wrapped around a SplashAdCallback. When ads are disabled, it calls onDelayFinished straight
 * away.
 */
package app.listeners;

import app.ads.AdCallbackBridge;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sk.talberel.videoandmusic.App;
import sk.talberel.videoandmusic.R;
import sk.talberel.videoandmusic.ui.activities.SplashActivity;

public final class SplashAdLoader extends Lambda implements Function0 {
    public final SplashActivity activity;

    public SplashAdLoader(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke() {
        SplashActivity activity = this.activity;
        if (App.appOpenAdEnabled) {
            App app = App.Helpers.getInstance();
            SplashAdCallback splashAd = new SplashAdCallback(activity);
            AdCallbackBridge appOpenAd = new AdCallbackBridge(app, splashAd);
            String string = app.getString(R.string.app_open_ad_id);
            // The request is built from a fresh Builder with nothing added.
            AdRequest request = new AdRequest(new AdRequest.Builder());
            // The load is asynchronous, so invoke returns Unit before any ad arrives.
            AppOpenAd.load(app, string, request, appOpenAd);
        } else {
            activity.onDelayFinished();
        }
        return Unit.INSTANCE;
    }
}
