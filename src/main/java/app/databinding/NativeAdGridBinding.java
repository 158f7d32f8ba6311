/*
 * Grid variant of the native ad binding. setVariable stores the item, and executeBindings forwards
 * it to the included native_ad_content_grid binding and then runs that child's pending bindings.
 * No observables are registered, so only setVariable (bit 1) and invalidateAll (bit 2) cause
 * rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

import ads.ItemModel;
import sk.talberel.videoandmusic.R;

public final class NativeAdGridBinding extends NativeAdGridBaseBinding {
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(4);
    public static final SparseIntArray VIEW_IDS;

    static {
        // The include sits inside the ConstraintLayout at index 1 with its binding at 2; the
        // ad_choices id is located at index 3 but not stored.
        INCLUDES.setIncludes(1, new String[]{"native_ad_content_grid"}, new int[]{2}, new int[]{R.layout.native_ad_content_grid});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ad_choices, 3);
    }

    public final BaseSongItemBinding contentBinding;
    public long dirtyFlags;

    public NativeAdGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private NativeAdGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (NativeAdView) objects[0]);
        // invalidateAll below resets this to 2 before any pass reads it.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objects[1]).setTag(null);
        this.contentBinding = (BaseSongItemBinding) objects[2];
        if (contentBinding != null) {
            setContainedBinding(contentBinding);
        }
        this.nativeAdView.setTag(null);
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
        // Either bit passes mask 3, so a full rebind pushes the item even if setVariable was never
        // called, which gives the child null.
        if ((dirtyFlags & 3) != 0) {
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
        // The child's own pending work also counts, so the pair is idle only when neither has
        // anything left.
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
        // variableId is not checked; whatever is passed becomes the item after the cast.
        this.item = (ItemModel) itemModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
        return true;
    }
}
