// Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registry does not serve:
// only the members this app calls. Like the SDK's, the ad is abstract: the loader stand-in (or a
// test) supplies the assets.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract Image getIcon();

    /** The ad's main image or video; null when it has none. */
    public com.google.android.gms.ads.MediaContent getMediaContent() {
        // Null unless overridden, even for an ad that has media.
        return null;
    }

    public abstract void destroy();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
