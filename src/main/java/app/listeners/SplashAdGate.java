/*
 * Zero-argument Kotlin function run for the splash screen that decides whether to load an app-open
 * ad. When the consent information allows ad requests, it passes a SplashAdLoader to the App
 * instance's whenReady. Otherwise it calls onDelayFinished at once, so the splash never waits on
 * an ad it may not request.
 */
package app.listeners;

import com.google.android.ump.ConsentInformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sk.talberel.videoandmusic.App;
import sk.talberel.videoandmusic.ui.activities.SplashActivity;

public final class SplashAdGate extends Lambda implements Function0 {
    public final ConsentInformation consentInformation;
    public final SplashActivity activity;

    public SplashAdGate(ConsentInformation consentInformation, SplashActivity splashActivity) {
        super(0);
        this.consentInformation = consentInformation;
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke() {
        if (this.consentInformation.canRequestAds()) {
            App.Helpers.getInstance().whenReady(new SplashAdLoader(this.activity));
        } else {
            this.activity.onDelayFinished();
        }
        return Unit.INSTANCE;
    }
}
