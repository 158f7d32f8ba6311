/*
 * RecyclerView adapter for picking videos, comparing list versions with VideoItem.DIFF_CALLBACK. e
 * inflates item_add_video_to_playlist into a VideoViewHolder. d fills a row with thumbnail, title
 * and duration and sets its checkbox from selectedVideos, and the two click listeners it attaches
 * write changes back into that same list. Because the selection lives on the adapter rather than
 * in the views, it survives holders being recycled and rebound.
 */
package adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.u0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;

import databinding.ItemAddVideoToPlaylistBinding;

import imageloading.ImageRequestOptions;

import kotlin.jvm.internal.Intrinsics;

import sk.talberel.videoandmusic.R;

import video.VideoItem;

public final class VideoSelectAdapter extends androidx.recyclerview.widget.v_2 {
    /**
     * Holds the chosen VideoItem objects; contains and remove depend on VideoItem equality. Only
     * VideoCheckListener and PlaylistRowClickListener change it.
     */
    public final ArrayList selectedVideos = new ArrayList<>();

    public VideoSelectAdapter() {
        super(VideoItem.DIFF_CALLBACK);
    }

    @Override
    public final void d(RecyclerView.a0_2 holder, int position) {
        VideoViewHolder rowHolder = (VideoViewHolder) holder;
        Object item = g(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        VideoItem videoItem = (VideoItem) item;
        // Builds a Glide request for the thumbnail string with the default image options, aimed at
        // the row's thumbnail view.
        com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.d(rowHolder.context);
        String thumbnail = videoItem.thumbnail();
        com.bumptech.glide.m_2 requestBuilder = new com.bumptech.glide.m_2<>(requestManager.t, requestManager, Drawable.class, requestManager.u).D(thumbnail).F(ImageRequestOptions.defaultOptions());
        ItemAddVideoToPlaylistBinding itemAddVideoToPlaylistBinding = rowHolder.binding;
        requestBuilder.A(itemAddVideoToPlaylistBinding.thumbnail);
        itemAddVideoToPlaylistBinding.name.setText(videoItem.title);
        itemAddVideoToPlaylistBinding.duration.setText(videoItem.durationText());
        // The checkbox state is reset from the list on every bind, so a recycled holder never
        // keeps another video's tick.
        boolean contains = rowHolder.adapter.selectedVideos.contains(videoItem);
        MaterialCheckBox materialCheckBox = itemAddVideoToPlaylistBinding.checkBox;
        materialCheckBox.setChecked(contains);
        // New listeners replace the old ones on each bind, so they refer to this position's video.
        materialCheckBox.setOnClickListener(new VideoCheckListener(rowHolder, videoItem));
        itemAddVideoToPlaylistBinding.root.setOnClickListener(new PlaylistRowClickListener(itemAddVideoToPlaylistBinding, rowHolder, videoItem));
    }

    @Override
    public final RecyclerView.a0_2 e(RecyclerView parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_video_to_playlist, parent, false);
        // viewId tracks the child being looked up, so the exception names the first one missing.
        // card_view is only checked for presence and is not kept in the binding.
        int viewId = R.id.card_view;
        if (((CardView) u0_2.n(inflate, R.id.card_view)) != null) {
            viewId = R.id.checkbox;
            MaterialCheckBox materialCheckBox = (MaterialCheckBox) u0_2.n(inflate, R.id.checkbox);
            if (materialCheckBox != null) {
                viewId = R.id.duration;
                TextView durationView = (TextView) u0_2.n(inflate, R.id.duration);
                if (durationView != null) {
                    viewId = R.id.image;
                    AppCompatImageView thumbnailView = (AppCompatImageView) u0_2.n(inflate, R.id.image);
                    if (thumbnailView != null) {
                        viewId = R.id.name;
                        TextView titleView = (TextView) u0_2.n(inflate, R.id.name);
                        if (titleView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            ItemAddVideoToPlaylistBinding binding = new ItemAddVideoToPlaylistBinding(constraintLayout, materialCheckBox, durationView, thumbnailView, titleView);
                            return new VideoViewHolder(binding);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Holder for one row. It keeps the binding, the root view's context used for image loading,
     * and the outer adapter so listeners can reach selectedVideos.
     */
    public final class VideoViewHolder extends RecyclerView.a0_2 {
        // Owning adapter, read by the click listeners
        public final VideoSelectAdapter adapter;
        public final ItemAddVideoToPlaylistBinding binding;
        public final Context context;

        public VideoViewHolder(ItemAddVideoToPlaylistBinding itemAddVideoToPlaylistBinding) {
            super(itemAddVideoToPlaylistBinding.root);
            this.adapter = VideoSelectAdapter.this;
            this.binding = itemAddVideoToPlaylistBinding;
            this.context = itemAddVideoToPlaylistBinding.root.getContext();
        }
    }
}
