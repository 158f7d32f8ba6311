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

import compat.ColorCompat;

import imageload.ImageOptions;

import strings.StringsExt;

import videos.update.BaseViewModel;
import videos.update.PlaylistsViewModel;

import data.HistoryItem;

public final class TransferHistoryAdapter extends ListAdapter {
    public final BaseViewModel viewModel;

    public TransferHistoryAdapter(PlaylistsViewModel viewModel) {
        super(HistoryItem.DIFF_CALLBACK);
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
        if (StringsExt.startsWith(transfer.mimeType, "video") || StringsExt.startsWith(transfer.mimeType, "image")) {
            AppCompatImageView icon = binding.icon;
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The tint is cleared because a recycled holder may still carry the icon tint from the
            // generic branch.
            icon.setColorFilter(null);

            com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.d(binding.x.getContext());
            String url = transfer.path;
            new com.bumptech.glide.m_2(
                    requestManager.t,
                    requestManager,
                    Drawable.class,
                    requestManager.u
            )
                    .D(url)
                    .F(ImageOptions.create())
                    .A(binding.icon);
        } else {
            AppCompatImageView icon = binding.icon;
            // Scale type, image and tint are all reset here since the holder may have last shown a
            // thumbnail.
            icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            icon.setImageResource(R.drawable.ic_file);

            Context context = binding.x.getContext();
            int color = ColorCompat.getColor(context, R.color.text_light);
            icon.setColorFilter(color);
        }
        binding.x.setOnClickListener(new TransferClickListener(this, transfer));
        // The menu button gets its own listener whose event carries its view id instead of 0.
        binding.buttonMore.setOnClickListener(new TransferBindingClickListener(this, transfer, binding));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTransferHistoryBinding binding = (ItemTransferHistoryBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_transfer_history, parent, false, null);
        return new TransferViewHolder(binding);
    }

    public final class TransferViewHolder extends RecyclerView.ViewHolder {
        public final ItemTransferHistoryBinding binding;

        public TransferViewHolder(ItemTransferHistoryBinding binding) {
            super(binding.x);
            this.binding = binding;
        }
    }
}
