/*
 * Concrete full-width native ad binding. setNativeAd, also reached through setVariable, stores the
 * item and marks bit 2, and invalidateAll marks bit 4. executeBindings then hides the media view
 * when the item has no media content and shows it otherwise. It hands the item to the included
 * native_ad_content_full_width binding before running that binding's own work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.ItemModel;
import sk.talberel.videoandmusic.R;

public final class NativeAdFullWidthBinding extends BaseNativeAdFullWidthBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray VIEW_IDS;

    static {
        // The layout at index 1 includes native_ad_content_full_width with its binding at index 3;
        // ad_choices is found by id at index 4.
        INCLUDES.setIncludes(1, new String[]{"native_ad_content_full_width"}, new int[]{3}, new int[]{R.layout.native_ad_content_full_width});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ad_choices, 4);
    }

    public long dirtyFlags;

    public NativeAdFullWidthBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private NativeAdFullWidthBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Index 0 is the ad view root, 2 the media view, 3 the included content and 4 the ad
        // choices view; 1 is the ConstraintLayout whose tag is cleared below.
        super(bindingComponent, root, (AdChoicesView) objects[4], (MediaView) objects[2], (ItemViewBinding) objects[3], (NativeAdView) objects[0]);
        this.dirtyFlags = -1;
        this.mediaView.setTag(null);
        ((ConstraintLayout) objects[1]).setTag(null);
        if (contentBinding != null) {
            setContainedBinding(contentBinding);
        }
        this.nativeAdView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Only slot 0 exists, the single slot the base class declares, and only fieldId 0 marks
        // bit 1.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            result = true;
        }
        if (!result) {
            return result;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return result;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int mediaViewVISIBILITYAndroidViewViewGONE = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemModel item = this.item;
        // Mask 6 is bit 2 from setNativeAd plus bit 4 from invalidateAll.
        long itemFlag = 6 & dirtyFlags;
        // A null item also counts as having no media: the ternary yields null, so the media view
        // is hidden.
        if (itemFlag != 0) {
            // the media view is hidden when the item carries no media
            boolean noMedia = (item != null ? item.ad.getMediaContent() : null) == null;
            if (itemFlag != 0) {
                dirtyFlags |= noMedia ? 16 : 8;
            }
            if (noMedia) {
                // GONE makes a missing media slot take no space; otherwise the value
                // stays 0, which is VISIBLE.
                mediaViewVISIBILITYAndroidViewViewGONE = View.GONE;
            }
        }
        if ((6 & dirtyFlags) != 0) {
            // Visibility is written on every matching pass, so a media view hidden for an earlier
            // item is shown again once an item with media arrives.
            this.mediaView.setVisibility(mediaViewVISIBILITYAndroidViewViewGONE);
            this.contentBinding.setItem(item);
        }
        executeBindingsOn(this.contentBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 4, which also overwrites the -1 set in the constructor.
            this.dirtyFlags = 4;
        }
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object itemModel) {
        // This is the shared item setter, so it forwards to setNativeAd and always reports the item
        // as taken.
        setNativeAd((ItemModel) itemModel);
        return true;
    }

    @Override
    public final void setNativeAd(ItemModel nativeAd) {
        this.item = nativeAd;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
}
