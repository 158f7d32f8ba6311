/*
 * Abstract base for the full-width native ad binding. It holds the ad choices view, the media
 * view, the included content binding and the ad view, which a subclass constructor passes in from
 * its mapped views. The subclass implements setNativeAd to store the item and schedule a rebind,
 * and inflate goes through DataBindingUtil to create the binding.
 */
package app.databinding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.ItemModel;

public abstract class BaseNativeAdFullWidthBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public static final int NONE = 0;
    public final AdChoicesView adChoicesView;
    public final ItemViewBinding contentBinding;
    public ItemModel item;
    public final MediaView mediaView;
    public final NativeAdView nativeAdView;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setNativeAd(ItemModel item);

    public BaseNativeAdFullWidthBinding(Object dataBindingComponent, View root, AdChoicesView adChoicesView, MediaView mediaView, ItemViewBinding contentBinding, NativeAdView nativeAdView) {
        // The 1 is the count of observable slots; the subclass's onFieldChange answers only slot
        // 0.
        super(dataBindingComponent, root, 1);
        this.adChoicesView = adChoicesView;
        this.mediaView = mediaView;
        this.contentBinding = contentBinding;
        this.nativeAdView = nativeAdView;
    }

    /** Inflates item_native_ad_full_width, the full-width ad the screens show on their own. */
    public static BaseNativeAdFullWidthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, sk.talberel.videoandmusic.R.layout.item_native_ad_full_width, parent, attachToParent);
    }
}
