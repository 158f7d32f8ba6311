package ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A native ad as the ad list rows bind it: the ad itself (as ad and as info) and its images.
 */
public final class ItemModel {
    public final NativeAd ad;
    /**
     * The same object as ad, under the name the bindings use.
     */
    public final NativeAd info;

    public ItemModel(NativeAd ad) {
        this.ad = ad;
        this.info = ad;
    }

    /** The ad's icon, or null when it has none. */
    public Drawable getIcon() {
        NativeAd.Image icon = ad.getIcon();
        // May be null even when the ad has an icon object.
        return icon != null ? icon.getDrawable() : null;
    }

    /** The main image of the ad's media, or null when it has none. */
    public Drawable getImage() {
        MediaContent media = ad.getMediaContent();
        // getMainImage may itself return null, as for a video-only ad.
        return media != null ? media.getMainImage() : null;
    }
}
