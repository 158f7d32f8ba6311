/*
 * Lists transfer history entries in a RecyclerView through data binding, one HistoryItem per row.
 * onBindViewHolder hands the item to the binding and then picks the icon by MIME type. Video and
 * image entries get a center-cropped Glide load of their URI, and all others get a tinted file
 * icon. Two listeners send events to the shared PlaylistsViewModel, one for the row and one for
 * its more button. DIFF_CALLBACK matches rows by id and compares their contents with equals.
 */
package adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import sk.talberel.videoandmusic.R;

import app.databinding.ItemTransferHistoryBinding;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import videos.update.PlaylistsViewModel;

import entity.HistoryItem;
import androidx.recyclerview.widget.DiffUtil;

public final class TransferHistoryAdapter extends ListAdapter {
    /**
     * Both row listeners call postAction on this model.
     */
    public final PlaylistsViewModel viewModel;

    public TransferHistoryAdapter(PlaylistsViewModel viewModel) {
        super(DIFF_CALLBACK);
        this.viewModel = viewModel;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransferViewHolder viewHolder = (TransferViewHolder) holder;
        Object item = getItem(position);
        HistoryItem transfer = (HistoryItem) item;

        ItemTransferHistoryBinding binding = viewHolder.binding;
        binding.setTransfer(transfer);

        // Videos and images get a thumbnail, other files a generic icon
        if (transfer.getMimeType().startsWith("video") || transfer.getMimeType().startsWith("image")) {
            AppCompatImageView icon = binding.icon;
            // For example, video/mp4 and image/png pass the prefix check and reach this branch,
            // while audio/mpeg does not.
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Clears the tint a non-media row may have left on this recycled view, so the
            // thumbnail shows its own colors.
            icon.setColorFilter(null);

            RequestManager requestManager = Glide.with(binding.getRoot().getContext());
            String url = transfer.getUri();
            requestManager.asDrawable()
                    .load(url)
                    .apply(RequestOptions.centerCropTransform())
                    .into(binding.icon);
        } else {
            AppCompatImageView icon = binding.icon;
            // CENTER_INSIDE undoes the crop that a media row may have set on this recycled view.
            icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            icon.setImageResource(R.drawable.ic_file);

            Context context = binding.getRoot().getContext();
            int color = ContextCompat.getColor(context, R.color.text_light);
            // Tints the generic icon with text_light. The media branch clears this filter again.
            icon.setColorFilter(color);
        }
        // A row tap sends the item with 0, and the more button sends it with its own view ID.
        binding.getRoot().setOnClickListener(new TransferClickListener(this, transfer));
        binding.buttonMore.setOnClickListener(new TransferBindingClickListener(this, transfer, binding));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTransferHistoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_transfer_history, parent, false, null);
        return new TransferViewHolder(binding);
    }

    public final class TransferViewHolder extends RecyclerView.ViewHolder {
        public final ItemTransferHistoryBinding binding;

        public TransferViewHolder(ItemTransferHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** Rows are the same item when their ids match. */
    public static final DiffUtil.ItemCallback<HistoryItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<HistoryItem>() {
        @Override
        public boolean areItemsTheSame(HistoryItem oldItem, HistoryItem newItem) {
            // Rows with the same id are treated as one item even if other fields changed.
            // areContentsTheSame then decides whether the row is rebound.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(HistoryItem oldItem, HistoryItem newItem) {
            // Relies on HistoryItem's equals, so a difference in any field it compares triggers a
            // rebind.
            return oldItem.equals(newItem);
        }
    };
}
