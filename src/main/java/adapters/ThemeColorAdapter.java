/*
 * Shows the theme colors of CustomizationActivity in a RecyclerView. Each ColorItem is bound to
 * its row through data binding, and ThemeColorClickListener is attached on every bind. Rows match
 * by color value, and when only the selection flag differs, DiffUtil gets a payload_changed
 * marker. The activity is held weakly, so the listeners can reach its colors and its theme adapter
 * only while it lives.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import sk.talberel.videoandmusic.R;
import sk.talberel.videoandmusic.ui.activities.CustomizationActivity;

import app.databinding.ItemThemeColorBinding;

import model.ColorItem;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeColorAdapter extends ListAdapter {
    public static final DiffUtil.ItemCallback colorDiffCallback = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((ColorItem) oldItem, (ColorItem) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            ColorItem oldColor = (ColorItem) oldItem;
            ColorItem newColor = (ColorItem) newItem;
            // Items count as the same when their int color values are equal, so two entries with
            // one color would be treated as a single item.
            return oldColor.color == newColor.color;
        }

        @Override
        public final Object getChangePayload(Object oldItem, Object newItem) {
            ColorItem oldColor = (ColorItem) oldItem;
            ColorItem newColor = (ColorItem) newItem;
            // The marker is returned only when isSelected differs. Any other content difference
            // returns null.
            if (!Intrinsics.areEqual(oldColor.isSelected, newColor.isSelected)) return "payload_changed";
            return null;
        }
    };
    /**
     * Held weakly so the adapter doesn't keep the activity alive. Each row's listener reads it and
     * checks it for null.
     */
    public final WeakReference<CustomizationActivity> activityRef;

    public ThemeColorAdapter(CustomizationActivity activity) {
        super(colorDiffCallback);
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeColorViewHolder viewHolder = (ThemeColorViewHolder) holder;
        ColorItem item = (ColorItem) getItem(position);
        // A null item leaves the row unbound and without a new listener.
        if (item != null) {
            ItemThemeColorBinding binding = viewHolder.binding;
            binding.setThemeColor(item);
            // A new listener on every bind keeps the tap tied to the color this row shows now.
            binding.getRoot().setOnClickListener(new ThemeColorClickListener(this,item));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemThemeColorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_theme_color, parent, false, null);
        return new ThemeColorViewHolder(binding);
    }

    public final class ThemeColorViewHolder extends RecyclerView.ViewHolder {
        public final ItemThemeColorBinding binding;

        public ThemeColorViewHolder(ItemThemeColorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
