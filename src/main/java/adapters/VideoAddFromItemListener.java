/*
 * Works like the grid variant but for a list row. On click it sends a ServerSelectEvent for the
 * captured video through the VideoAdapter's view model, with the VideoViewHolder's actionButton id
 * as the code.
 */
package adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import model.ServerSelectEvent;

import model.VideoItem;

public final class VideoAddFromItemListener implements View.OnClickListener {
    public final VideoAdapter owner;
    public final VideoItem video;
    public final VideoAdapter.VideoViewHolder itemHolder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoAdapter videoAdapter = this.owner;
        Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
        VideoItem videoItem = this.video;
        Intrinsics.checkNotNullParameter(videoItem, "$video");
        VideoAdapter.VideoViewHolder videoViewHolder = this.itemHolder;
        // All three captured values are checked for null before the event is built, so a null
        // holder fails before its binding is touched.
        Intrinsics.checkNotNullParameter(videoViewHolder, "this$1");
        ServerSelectEvent serverSelectEvent = new ServerSelectEvent(videoViewHolder.binding.actionButton.getId(), videoItem);
        videoAdapter.viewModel.sendEvent(serverSelectEvent);
    }

    public VideoAddFromItemListener(VideoAdapter owner, VideoItem video, VideoAdapter.VideoViewHolder itemHolder) {
        this.owner = owner;
        this.video = video;
        this.itemHolder = itemHolder;
    }
}
