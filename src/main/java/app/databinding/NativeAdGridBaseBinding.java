/*
 * Abstract grid native-ad binding base that holds the ad view and the item the subclass's
 * setVariable stores; the 0 passed up declares no observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

import ads.ItemModel;

public abstract class NativeAdGridBaseBinding extends ViewDataBinding {
    public final NativeAdView nativeAdView;
    public ItemModel item;

    public NativeAdGridBaseBinding(Object dataBindingComponent, View root, NativeAdView nativeAdView) {
        super(dataBindingComponent, root, 0);
        this.nativeAdView = nativeAdView;
    }
}
