/*
 * Click handler for the action button in a grid row of VideoAdapter. It sends a ServerSelectEvent
 * for the captured video through the adapter view model's sendEvent, using the id of that holder's
 * actionButton view as the code.
 */
package adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import model.ServerSelectEvent;

import model.VideoItem;

public final class VideoAddFromGroupListener implements View.OnClickListener {
    public final VideoAdapter owner;
    public final VideoItem video;
    public final VideoAdapter.GridVideoViewHolder itemHolder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoAdapter videoAdapter = this.owner;
        Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
        VideoItem videoItem = this.video;
        Intrinsics.checkNotNullParameter(videoItem, "$video");
        VideoAdapter.GridVideoViewHolder gridVideoViewHolder = this.itemHolder;
        Intrinsics.checkNotNullParameter(gridVideoViewHolder, "this$1");
        // The id is read from the holder at click time, not at construction, and takes the place
        // of the 0 code that VideoActionListener sends.
        ServerSelectEvent serverSelectEvent = new ServerSelectEvent(gridVideoViewHolder.binding.actionButton.getId(), videoItem);
        videoAdapter.viewModel.sendEvent(serverSelectEvent);
    }

    public VideoAddFromGroupListener(VideoAdapter owner, VideoItem video, VideoAdapter.GridVideoViewHolder itemHolder) {
        this.owner = owner;
        this.video = video;
        this.itemHolder = itemHolder;
    }
}
