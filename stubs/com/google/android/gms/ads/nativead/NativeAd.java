// Stand-in for the ad SDK (Google Mobile Ads): a loaded native ad.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }

    /** Called with each native ad the loader delivers. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
