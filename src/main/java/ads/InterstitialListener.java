package ads;

/**
 * Told when an interstitial ad has been dismissed, so the screen can go on.
 */
public interface InterstitialListener {
    /**
     * Called after a dismissal and also after a failed show.
     */
    void onAdDismissed();
}
