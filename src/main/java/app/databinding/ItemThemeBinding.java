package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import model.ThemeItem;
import sk.talberel.videoandmusic.R;

/**
 * Binds a theme card: the adapter loads the theme image; the check mark shows on the selected
 * theme, tinted with the selected colour.
 */
public final class ItemThemeBinding extends ViewDataBinding {
    /**
     * The theme image has an id but no expressions, so it gets slot 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatImageView selectedIcon;
    public final AppCompatImageView themeImage;
    public ThemeItem theme;
    public ObservableInt selectedColor;
    /**
     * Dirty bits: 1 theme.isSelected, 2 selectedColor, 4 theme, 8 full rebind.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 2 is where the constructor reads themeImage; slots 0 and 1, the root and the check
        // mark, are found by their binding tags.
        sViewsWithIds.put(R.id.theme_image, 2);
    }

    public ItemThemeBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 root, 1 check mark, 2 theme image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemThemeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 is theme.isSelected and 1 the shared selected colour.
        super(bindingComponent, root, 2);
        ((FrameLayout) bindings[0]).setTag(null);
        this.selectedIcon = (AppCompatImageView) bindings[1];
        this.selectedIcon.setTag(null);
        this.themeImage = (AppCompatImageView) bindings[2];
        root.setTag(R.id.dataBinding, this);
        // Starts with a full rebind, so the first pass sets both the visibility and the colour
        // filter.
        invalidateAll();
    }

    public void setTheme(ThemeItem theme) {
        this.theme = theme;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // 16 is the binding-resource id of the theme variable.
        notifyPropertyChanged(16);
        requestRebind();
    }

    public void setSelectedColor(ObservableInt selectedColor) {
        // Registered on local field 1, so a later change in this ObservableInt sets bit 2 through
        // onFieldChange.
        updateRegistration(1, selectedColor);
        this.selectedColor = selectedColor;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // 17 is the binding-resource id of the selectedColor variable.
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == 16) {
            setTheme((ThemeItem) variable);
        } else if (variableId == 17) {
            setSelectedColor((ObservableInt) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 && localFieldId != 1) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                // Local field 0 maps to bit 1 and field 1 to bit 2, matching the masks in
                // executeBindings.
                this.dirtyFlags |= localFieldId == 0 ? 1L : 2L;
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
            // Sets rather than ORs: bit 8 alone covers every branch, since both masks 13 and 10
            // include it.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ThemeItem theme = this.theme;
        final ObservableInt selectedColor = this.selectedColor;
        // These zeros reach the views only under the same masks that assign them.
        int selectedVisibility = 0;
        int color = 0;
        // 13 = 1 + 4 + 8: the selection flag, a new theme or a full rebind.
        if ((dirtyFlags & 13L) != 0) {
            ObservableBoolean isSelected = theme != null ? theme.isSelected : null;
            // Runs again on each theme change, so the listener follows the current theme's flag;
            // with a null theme nothing is observed on field 0.
            updateRegistration(0, isSelected);
            // Only the selected theme shows the check mark.
            selectedVisibility = isSelected != null && isSelected.get() ? View.VISIBLE : View.GONE;
        }
        // 10 = 2 + 8: a new or changed colour, or a full rebind.
        if ((dirtyFlags & 10L) != 0) {
            color = selectedColor != null ? selectedColor.get() : 0;
        }
        if ((dirtyFlags & 13L) != 0) {
            this.selectedIcon.setVisibility(selectedVisibility);
        }
        // With no selectedColor set, the filter is given 0.
        if ((dirtyFlags & 10L) != 0) {
            this.selectedIcon.setColorFilter(color);
        }
    }
}
