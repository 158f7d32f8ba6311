/*
 * Shows a VideoItem's details in six TextViews: name, artist, formatted size, path, date added and
 * duration. setInfo stores the item, sets bit 1 and requests a rebind, while invalidateAll sets
 * bit 2. executeBindings takes the bits under the lock and, when either is set, derives every
 * string from info and writes it, or writes nulls when info is null. Five of the text views come
 * from the mapped bindings array; the duration view is looked up by its id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.text.DateFormat;
import java.util.Date;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks2.FormatUtils;
import sk.talberel.videoandmusic.R;
import model.VideoItem;

public final class TrackInfoBinding extends BaseInfoBinding {
    /**
     * Bit 1 means info changed and bit 2 means a full invalidate; the field is read and written
     * under synchronized(this).
     */
    public long dirtyFlags;
    public final TextView fileNameText;
    public final TextView artistText;
    public final TextView sizeText;
    public final TextView pathText;
    public final TextView dateText;
    /** The video's length, m:ss (a plain view of the layout, outside the mapped bindings). */
    public final TextView durationText;

    public TrackInfoBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: 0 is the root LinearLayout, and 1 to 5 are the name, artist, size, path and
        // date text views in that order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
    }

    private TrackInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // All bits start set until invalidateAll at the end of the constructor replaces them with
        // 2.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.fileNameText = (TextView) bindings[1];
        this.fileNameText.setTag(null);
        this.artistText = (TextView) bindings[2];
        this.artistText.setTag(null);
        this.sizeText = (TextView) bindings[3];
        this.sizeText.setTag(null);
        this.pathText = (TextView) bindings[4];
        this.pathText.setTag(null);
        this.dateText = (TextView) bindings[5];
        this.dateText.setTag(null);
        // findViewById searches the whole inflated tree, so this view needs no binding tag; it
        // yields null if the layout has no such id.
        this.durationText = view.findViewById(R.id.duration_text);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object itemModel) {
        // Every variable id is rejected, so info can only be set through setInfo.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String fileName;
        String path;
        String date;
        String size;
        String artist;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VideoItem videoItem = this.info;
        long flag = dirtyFlags & 3;
        // If no bits are pending or info is null, every string stays null; when bits are pending,
        // writing those nulls clears the views.
        if (flag != 0 && videoItem != null) {
            fileName = videoItem.name;
            path = videoItem.path;
            long dateAdded = videoItem.date;
            // The stored date is in seconds
            if (dateAdded > 0) {
                // Multiplying by 1000 turns seconds into the milliseconds Date expects, so 90
                // becomes 90000. The result is formatted with a long date and short time in the
                // default locale.
                date = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT).format(new Date(dateAdded * 1000));
                // Throws NullPointerException if the formatter ever returns null.
                Intrinsics.checkNotNullExpressionValue(date, "getDateTimeInstance(Date\u2026format(Date(date * 1000))");
            } else {
                // Zero or negative timestamps show an empty date instead of a formatted epoch.
                date = "";
            }
            size = FormatUtils.formatSize(false, videoItem.size);
            artist = videoItem.getArtist();
        } else {
            fileName = null;
            path = null;
            date = null;
            size = null;
            artist = null;
        }
        // Both bit 1 and bit 2 lead to rewriting all six views.
        if (flag != 0) {
            TextViewBindingAdapter.setText(this.fileNameText, fileName);
            TextViewBindingAdapter.setText(this.artistText, artist);
            TextViewBindingAdapter.setText(this.sizeText, size);
            TextViewBindingAdapter.setText(this.pathText, path);
            TextViewBindingAdapter.setText(this.dateText, date);
            // Computed inline, so a null info binds a null duration.
            TextViewBindingAdapter.setText(this.durationText, videoItem != null ? videoItem.durationText() : null);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits instead of ORing into them; nothing is lost, because bit 2
            // rebinds as much as bit 1 does.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void setInfo(VideoItem info) {
        this.info = info;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies this binding's property listeners of the variable change before scheduling the
        // rebind.
        notifyPropertyChanged(13);
        requestRebind();
    }
}
