/*
 * Abstract data-binding base that keeps the NativeAdView handed to its constructor and an
 * ItemModel in item. It tells ViewDataBinding to track no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

import ads.ItemModel;

public abstract class BaseNativeAdBinding extends ViewDataBinding {
    public final NativeAdView adView;
    public ItemModel item;

    public BaseNativeAdBinding(Object bindingComponent, View view, NativeAdView nativeAdView) {
        super(bindingComponent, view, 0);
        this.adView = nativeAdView;
    }
}
