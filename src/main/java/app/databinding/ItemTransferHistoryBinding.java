/*
 * Fills one transfer history row from a HistoryItem. setTransfer stores the item and requests a
 * rebind, and executeBindings then writes the item's name and a details line built from a sent or
 * received string resource plus the formatted size. Nothing inside the item is observed, so
 * changes to a HistoryItem appear only after setTransfer is called again or the binding is
 * invalidated. The icon and options button are located through the id map but are not written by
 * this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import entity.HistoryItem;
import sk.talberel.videoandmusic.R;

/**
 * Binds one transfer history row: the file name, its size and direction; the adapter sets the icon and the options button.
 */
public final class ItemTransferHistoryBinding extends ViewDataBinding {
    /**
     * The icon and the options button have ids but no expressions: slots 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatImageView buttonMore;
    public final AppCompatImageView icon;
    public final TextView nameText;
    /** The size and whether the file was sent or received. */
    public final TextView detailsText;
    public HistoryItem transfer;
    /**
     * Bit 1 marks a new transfer item and bit 2 a full rebind. The constructor's invalidateAll
     * replaces the initial all-ones value with 2.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.button_more, 3);
    }

    public ItemTransferHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root and the name and details texts come from binding tags (0, 1, 4), and
        // the icon and options button come from the id map (2, 3).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemTransferHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.detailsText = (TextView) bindings[4];
        this.detailsText.setTag(null);
        this.icon = (AppCompatImageView) bindings[2];
        this.buttonMore = (AppCompatImageView) bindings[3];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setTransfer(HistoryItem transfer) {
        this.transfer = transfer;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 19 is the binding-resource id of the transfer variable.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == 19) {
            setTransfer((HistoryItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark this binding dirty.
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
            this.dirtyFlags = 2L;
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
        final HistoryItem transfer = this.transfer;
        // 3 = 1 | 2: a new item or a full rebind. There is no finer bit, so both texts are always
        // rewritten together.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, transfer != null ? transfer.getName() : null);
            // A null item clears both texts. Otherwise a sent item, for example, uses
            // transfer_sent and passes it the size formatted by formatSize with false as its first
            // argument.
            TextViewBindingAdapter.setText(this.detailsText, transfer == null ? null
                    : this.detailsText.getContext().getString(transfer.isSent() ? R.string.transfer_sent : R.string.transfer_received,
                            app.callbacks2.FormatUtils.formatSize(false, transfer.getSize())));
        }
    }
}
