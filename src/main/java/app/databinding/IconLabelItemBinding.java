/*
 * Binds an icon and a label to an image view and a text view found by mapBindings. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under the object lock and updates only the views whose bits are set. Bit 1 is the icon,
 * bit 2 the label and bit 4 a full refresh.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


public final class IconLabelItemBinding extends IconLabelBinding {

    public long changeFlags = -1L;

    public IconLabelItemBinding(DataBindingComponent component, View root) {
        // Three slots: index 0 is the root LinearLayout, 1 the icon view and 2 the label view.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private IconLabelItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, ((AppCompatImageView) bindings[1]),
                ((TextView) bindings[2]));
        // Clears the tags the layout carried so that mapBindings could find these views.
        this.iconView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        root.setTag(sk.talberel.videoandmusic.R.id.dataBinding, this);
        // Leaves only the full-refresh bit set, so the first pass fills both views.
        this.invalidateAll();
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.changeFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.changeFlags |= 2;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.changeFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.changeFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.changeFlags;
            this.changeFlags = 0;
        }
        final Drawable drawable = this.icon;
        final String label = this.label;
        if ((0x6L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
        // Mask 0x5 means icon or full refresh. After setLabel alone the flags are 2, so 2 & 0x6
        // updates the text while 2 & 0x5 leaves the image untouched.
        if ((0x5L & dirtyFlags) != 0) {
            this.iconView.setImageDrawable(drawable);
        }

    }

    @Override
    public final boolean setVariable(int variableId, Object item) {
        return false;
    }

}
