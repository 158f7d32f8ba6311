/*
 * Data-binding holder for the item_video_grid cell, built like ItemVideoBinding but on the grid
 * layout: it keeps the VideoItem last set and shows its name in nameText. setVideo raises bit 1 of
 * dirtyFlags and requests a rebind, and invalidateAll sets the flags to 2. executeBindings swaps
 * the flags to 0 under the lock before writing the name, or null when no video is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import model.VideoItem;
import sk.talberel.videoandmusic.R;

/**
 * Binds a video grid cell: its name and the options button.
 */
public final class ItemVideoGridBinding extends ViewDataBinding {
    /**
     * The options button has an id but no expressions, so it gets slot 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatImageView actionButton;
    public final TextView nameText;
    public VideoItem video;
    /**
     * Bit 1 means the video changed, bit 2 means a full rebind. Starting at -1 marks all dirty.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.button_more, 2);
    }

    public ItemVideoGridBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans the inflated views into an array of three: the root, the name text
        // and, through sViewsWithIds, the options button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemVideoGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[1];
        // Clears the tag the layout gave this view for binding, once the view has been found.
        this.nameText.setTag(null);
        this.actionButton = (AppCompatImageView) bindings[2];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemVideoGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_video_grid, root, attachToRoot);
    }

    public void setVideo(VideoItem video) {
        this.video = video;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 15 is the binding-resource id of the video variable.
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == 15) {
            // Any object that is not a VideoItem fails the cast here. Ids other than 15 are
            // declined with false, so the caller learns the variable is not part of this layout.
            setVideo((VideoItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until the next executeBindings, since only that pass resets the flags to
            // 0.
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
            // The flags are copied and then reset, so a setVideo arriving during the pass raises
            // bit 1 again and requests another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final VideoItem video = this.video;
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, video != null ? video.name : null);
        }
    }
}
