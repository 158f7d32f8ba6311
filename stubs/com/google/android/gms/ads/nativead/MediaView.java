// Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registry does not serve:
// only the members this app calls.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(com.google.android.gms.ads.MediaContent mediaContent) {
        // Unlike the SDK, this shows no video, only a main image.
        if (mediaContent != null && getChildCount() == 0 && mediaContent.getMainImage() != null) {
            android.widget.ImageView image = new android.widget.ImageView(getContext());
            image.setImageDrawable(mediaContent.getMainImage());
            addView(image);
        }
    }
}
