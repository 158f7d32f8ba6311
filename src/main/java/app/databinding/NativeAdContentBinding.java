/*
 * Binding for the content native ad. The item given through setVariable is handed to an included
 * native_ad_content binding, which then runs its own bindings in the same pass. It registers no
 * observables: dirtyFlags bit 1 marks a new item and bit 2 a full rebind, and either one makes
 * executeBindings push the item down.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

import ads.ItemModel;
import sk.talberel.videoandmusic.R;

public final class NativeAdContentBinding extends BaseNativeAdBinding {
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(4);
    public static final SparseIntArray VIEW_IDS;

    static {
        // Index 1 holds the native_ad_content include, whose binding lands at index 2; ad_choices
        // is mapped to index 3 but isn't passed to any field.
        INCLUDES.setIncludes(1, new String[]{"native_ad_content"}, new int[]{2}, new int[]{R.layout.native_ad_content});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ad_choices, 3);
    }

    public final ItemCardBindingBase contentBinding;
    public long dirtyFlags;

    public NativeAdContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private NativeAdContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (NativeAdView) objects[0]);
        // All bits set, so the first pass of executeBindings rebuilds everything.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objects[1]).setTag(null);
        this.contentBinding = (ItemCardBindingBase) objects[2];
        if (contentBinding != null) {
            setContainedBinding(contentBinding);
        }
        this.adView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemModel item = this.item;
        // Mask 3 covers both bits: right after construction the flags are 2, so setItem runs even
        // while item is still null.
        if ((dirtyFlags & 3) != 0) {
            this.contentBinding.setItem(item);
        }
        // Runs the child's pending work after it received the item, so the ad content is filled in
        // during this pass.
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
            this.dirtyFlags = 2;
        }
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object itemModel) {
        // Any variableId is taken as the item. A value that isn't an ItemModel throws
        // ClassCastException; otherwise true is returned.
        this.item = (ItemModel) itemModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
        return true;
    }
}
