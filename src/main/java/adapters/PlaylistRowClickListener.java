/*
 * Handles a tap anywhere on a row of VideoSelectAdapter. It flips the row's checkbox, then adds
 * the captured video to the adapter's selectedVideos or removes it, so the list matches the new
 * checked state.
 */
package adapters;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

import databinding.ItemAddVideoToPlaylistBinding;

import kotlin.jvm.internal.Intrinsics;

import video.VideoItem;

public final class PlaylistRowClickListener implements View.OnClickListener {
    public final ItemAddVideoToPlaylistBinding binding;
    public final VideoSelectAdapter.VideoViewHolder holder;
    public final VideoItem video;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemAddVideoToPlaylistBinding itemAddVideoToPlaylistBinding = this.binding;
        Intrinsics.checkNotNullParameter(itemAddVideoToPlaylistBinding, "$this_with");
        VideoSelectAdapter.VideoViewHolder videoViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(videoViewHolder, "this$0");
        VideoItem videoItem = this.video;
        Intrinsics.checkNotNullParameter(videoItem, "$video");
        MaterialCheckBox materialCheckBox = itemAddVideoToPlaylistBinding.checkBox;
        // The toggle has to come first because the check below reads the checkbox state.
        // VideoSelectAdapter passes the holder's own binding here, so both names refer to the same
        // checkbox.
        materialCheckBox.setChecked(!materialCheckBox.isChecked());
        if (videoViewHolder.binding.checkBox.isChecked()) {
            videoViewHolder.adapter.selectedVideos.add(videoItem);
        } else {
            videoViewHolder.adapter.selectedVideos.remove(videoItem);
        }
    }

    public PlaylistRowClickListener(ItemAddVideoToPlaylistBinding binding, VideoSelectAdapter.VideoViewHolder holder, VideoItem video) {
        this.binding = binding;
        this.holder = holder;
        this.video = video;
    }
}
