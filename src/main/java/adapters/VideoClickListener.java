/*
 * Handles a tap on a video row. Through the holder it reaches the PlaylistVideosAdapter's view
 * model and hands that model's actions.i a ServerSelectEvent carrying 0 and the row's VideoItem.
 */
package adapters;

import android.view.View;

import data.VideoItem;

import model.ServerSelectEvent;

public final class VideoClickListener implements View.OnClickListener {
    public final PlaylistVideosAdapter.VideoViewHolder holder;
    public final VideoItem video;

    public VideoClickListener(PlaylistVideosAdapter.VideoViewHolder holder, VideoItem video) {
        this.holder = holder;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        PlaylistVideosAdapter.VideoViewHolder holder = this.holder;
        VideoItem video = this.video;
        holder.adapter.viewModel.actions.i(new ServerSelectEvent(0, video));
    }
}
