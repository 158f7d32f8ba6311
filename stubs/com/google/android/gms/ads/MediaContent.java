// Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registry does not serve:
// only the members this app calls. The media (main image or video) of a native ad.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public abstract class MediaContent {
    public abstract Drawable getMainImage();
}
