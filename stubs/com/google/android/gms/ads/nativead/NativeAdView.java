// Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registry does not serve:
// only the members this app calls. The SDK registers the asset views for click and impression
// tracking; the stand-in tracks nothing.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View view) {
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setMediaView(MediaView view) {
    }

    public void setAdChoicesView(AdChoicesView view) {
    }

    public void setNativeAd(NativeAd ad) {
    }
}
