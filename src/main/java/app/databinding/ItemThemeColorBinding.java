/*
 * Keeps a colour swatch in step with a ColorItem. setThemeColor stores the item and marks it
 * dirty, and executeBindings later paints colorView with the item's colour and shows selectedIcon
 * only while its isSelected flag is true. isSelected is an ObservableBoolean registered as local
 * field 0, so toggling it triggers onFieldChange and updates only the icon, with no new
 * setThemeColor call needed. A single long of dirty bits, guarded by synchronized, records what
 * changed and is cleared at the start of each rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import model.ColorItem;
import sk.talberel.videoandmusic.R;

/**
 * Binds an accent colour swatch; the check mark shows on the selected colour.
 */
public final class ItemThemeColorBinding extends ViewDataBinding {
    public final View colorView;
    public final AppCompatImageView selectedIcon;
    public ColorItem themeColor;
    /**
     * Dirty bits: 1 themeColor.isSelected, 2 themeColor, 4 full rebind.
     */
    public long dirtyFlags = -1L;

    public ItemThemeColorBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 3 tagged views into an array, which the constructor
        // reads as 0 the root, 1 the swatch and 2 the check mark.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemThemeColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: 0 is themeColor.isSelected.
        super(bindingComponent, root, 1);
        ((FrameLayout) bindings[0]).setTag(null);
        this.colorView = (View) bindings[1];
        this.colorView.setTag(null);
        this.selectedIcon = (AppCompatImageView) bindings[2];
        this.selectedIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit so the first executeBindings writes both the colour and the
        // icon visibility.
        invalidateAll();
    }

    public void setThemeColor(ColorItem themeColor) {
        this.themeColor = themeColor;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // 18 is the binding-resource id of the themeColor variable.
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == 18) {
            setThemeColor((ColorItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared before the views are written, so a change that arrives during this pass sets
            // fresh bits for the next rebind.
            this.dirtyFlags = 0L;
        }
        final ColorItem themeColor = this.themeColor;
        int color = 0;
        int selectedVisibility = 0;
        // 7 = 1 | 2 | 4: the flag changed, a new item arrived, or a full rebind was requested.
        // Re-registering each time makes the observer follow the current item's flag.
        if ((dirtyFlags & 7L) != 0) {
            ObservableBoolean isSelected = themeColor != null ? themeColor.isSelected : null;
            updateRegistration(0, isSelected);
            // Only the selected colour shows the check mark.
            selectedVisibility = isSelected != null && isSelected.get() ? View.VISIBLE : View.GONE;
        }
        // 6 = 2 | 4: only a new item or a full rebind repaints the swatch, and a toggle alone (bit
        // 1) skips it. With a null item the colour stays 0, which is fully transparent.
        if ((dirtyFlags & 6L) != 0 && themeColor != null) {
            color = themeColor.color;
        }
        if ((dirtyFlags & 6L) != 0) {
            this.colorView.setBackgroundColor(color);
        }
        if ((dirtyFlags & 7L) != 0) {
            this.selectedIcon.setVisibility(selectedVisibility);
        }
    }
}
