// Stand-in for the ad SDK (Google Mobile Ads): what a full-screen ad (app-open, interstitial,
// rewarded) reports while it shows.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** The ad could not be shown. */
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    /** The ad was dismissed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** The ad was shown. */
    public void onAdShowedFullScreenContent() {
    }
}
