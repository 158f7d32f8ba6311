/*
 * Shows the selectable themes of CustomizationActivity in a RecyclerView. Each row is bound
 * through data binding to its ThemeItem and to one shared selected-color value. The constructor
 * seeds that value by reading the saved color index and looking it up in the color_themes array.
 * ThemeColorClickListener later replaces the value, and every row bound to it sees the new color.
 * Row taps go to ThemeClickListener, which reaches the activity through a weak reference.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import sk.talberel.videoandmusic.App;
import sk.talberel.videoandmusic.R;
import sk.talberel.videoandmusic.ui.activities.CustomizationActivity;

import app.databinding.ItemThemeBinding;

import model.ThemeItem;

import app.callbacks2.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeAdapter extends ListAdapter {
    /**
     * Themes match by id. A change in the isSelected flag yields the payload_changed marker, and
     * any other difference returns null.
     */
    public static final DiffUtil.ItemCallback themeDiffCallback = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((ThemeItem) oldItem, (ThemeItem) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            ThemeItem oldTheme = (ThemeItem) oldItem;
            ThemeItem newTheme = (ThemeItem) newItem;
            return oldTheme.id == newTheme.id;
        }

        @Override
        public final Object getChangePayload(Object oldItem, Object newItem) {
            ThemeItem oldTheme = (ThemeItem) oldItem;
            ThemeItem newTheme = (ThemeItem) newItem;
            if (!Intrinsics.areEqual(oldTheme.isSelected, newTheme.isSelected)) return "payload_changed";
            return null;
        }
    };
    /**
     * One ObservableInt is shared by every row. It starts from the saved color and is updated by
     * ThemeColorClickListener.
     */
    public final androidx.databinding.ObservableInt selectedColor;
    /**
     * Held weakly, so the adapter doesn't keep the activity alive. Listeners check the reference
     * for null before using it.
     */
    public final WeakReference<CustomizationActivity> activityRef;

    public ThemeAdapter(CustomizationActivity activity) {
        super(themeDiffCallback);
        this.activityRef = new WeakReference<>(activity);
        // 58 is used when no index has been saved. The index must fall inside the color_themes
        // array, or the lookup on the next line throws ArrayIndexOutOfBoundsException.
        int prefIndex = AppPrefs.prefs.getInt("theme_color_index", 58);
        int selectedColorValue = App.Helpers.getInstance().getResources().getIntArray(R.array.color_themes)[prefIndex];
        this.selectedColor = new androidx.databinding.ObservableInt(selectedColorValue);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder viewHolder = (ThemeViewHolder) holder;
        ThemeItem item = (ThemeItem) getItem(position);
        // A null item is skipped, so the row keeps whatever it showed before and gets no new
        // listener.
        if (item != null) {
            ItemThemeBinding binding = viewHolder.binding;
            binding.setTheme(item);
            binding.setSelectedColor(selectedColor);

            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(binding.getRoot().getContext());

            Integer image = item.image;
            com.bumptech.glide.RequestBuilder<Drawable> builder = requestManager.asDrawable();
            // Glide loads the item's Integer image into themeImage on every bind, so a recycled
            // row shows the current theme's picture.
            builder.load(image).into(binding.themeImage);

            // A new listener on every bind ties the tap to the theme this row shows now.
            binding.getRoot().setOnClickListener(new ThemeClickListener(this, item));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemThemeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_theme, parent, false, null);
        return new ThemeViewHolder(binding);
    }

    public final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public final ItemThemeBinding binding;

        public ThemeViewHolder(ItemThemeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
