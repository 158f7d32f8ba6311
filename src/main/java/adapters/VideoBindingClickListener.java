/*
 * Handles a tap on the more button of a PlaylistVideosAdapter row. Through the stored holder it
 * reaches the adapter's view model and hands that model's actions.i a ServerSelectEvent. The event
 * carries the button's view ID and the row's VideoItem.
 */
package adapters;

import android.view.View;

import app.databinding.ItemVideoBinding;

import data.VideoItem;

import model.ServerSelectEvent;

public final class VideoBindingClickListener implements View.OnClickListener {
    public final PlaylistVideosAdapter.VideoViewHolder holder;
    public final VideoItem video;
    public final ItemVideoBinding binding;

    public VideoBindingClickListener(PlaylistVideosAdapter.VideoViewHolder holder, VideoItem video, ItemVideoBinding binding) {
        this.holder = holder;
        this.video = video;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        PlaylistVideosAdapter.VideoViewHolder holder = this.holder;
        VideoItem video = this.video;
        ItemVideoBinding binding = this.binding;
        // This ID takes the place of the 0 that VideoClickListener sends for a tap on the row
        // itself.
        int id = binding.buttonMore.getId();
        holder.adapter.viewModel.actions.i(new ServerSelectEvent(id, video));
    }
}
