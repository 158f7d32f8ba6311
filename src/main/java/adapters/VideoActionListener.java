/*
 * Click handler tied to one video of a VideoAdapter. It sends a ServerSelectEvent with code 0 for
 * the captured VideoItem through the adapter view model's sendEvent.
 */
package adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import model.ServerSelectEvent;

import model.VideoItem;

public final class VideoActionListener implements View.OnClickListener {
    public final VideoAdapter owner;
    public final VideoItem video;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoAdapter videoAdapter = this.owner;
        Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
        VideoItem videoItem = this.video;
        Intrinsics.checkNotNullParameter(videoItem, "$video");
        // Unlike the action-button listeners, which send a view id, this event uses code 0.
        ServerSelectEvent serverSelectEvent = new ServerSelectEvent(0, videoItem);
        videoAdapter.viewModel.sendEvent(serverSelectEvent);
    }

    public VideoActionListener(VideoAdapter owner, VideoItem video) {
        this.owner = owner;
        this.video = video;
    }
}
