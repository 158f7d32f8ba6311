package app.listeners;

import sk.talberel.videoandmusic.ui.activities.SplashActivity;

/**
 * Both outcomes end the splash, so the next screen follows whether or not an ad shows.
 */
public final class SplashAdCallback extends z5.c_2 {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void c(z5.j_2 error) {
        this.activity.onDelayFinished();
    }

    @Override
    public final void e() {
        this.activity.onDelayFinished();
    }
}
