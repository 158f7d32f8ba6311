/*
 * Full-screen ad callback for the splash screen. A failure to show the ad and the ad's dismissal
 * both call onDelayFinished, so the splash continues on either outcome.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import sk.talberel.videoandmusic.ui.activities.SplashActivity;

public final class SplashAdCallback extends FullScreenContentCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // The AdError is not inspected, so every failure is handled the same way.
        this.activity.onDelayFinished();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.activity.onDelayFinished();
    }
}
