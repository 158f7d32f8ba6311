/*
 * Listener on the checkbox of a VideoSelectAdapter row. After the checkbox has toggled itself on
 * click, it copies the new state into the adapter's selectedVideos by adding or removing the
 * captured video.
 */
package adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import video.VideoItem;

public final class VideoCheckListener implements View.OnClickListener {
    public final VideoSelectAdapter.VideoViewHolder holder;
    public final VideoItem video;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoSelectAdapter.VideoViewHolder videoViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(videoViewHolder, "this$0");
        VideoItem videoItem = this.video;
        Intrinsics.checkNotNullParameter(videoItem, "$video");
        // There is no toggle here, unlike in PlaylistRowClickListener, because the click on the
        // checkbox has already changed its state.
        if (videoViewHolder.binding.checkBox.isChecked()) {
            videoViewHolder.adapter.selectedVideos.add(videoItem);
        } else {
            videoViewHolder.adapter.selectedVideos.remove(videoItem);
        }
    }

    public VideoCheckListener(VideoSelectAdapter.VideoViewHolder holder, VideoItem video) {
        this.holder = holder;
        this.video = video;
    }
}
