/*
 * Dialog click listener that asks its MainActivity to delete the VideoItem it was built with.
 */
package app.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import model.VideoItem;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity owner;
    public final VideoItem video;

    public DeleteConfirmListener(MainActivity owner, VideoItem video) {
        this.owner = owner;
        this.video = video;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = owner;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        VideoItem videoItem = video;
        Intrinsics.checkNotNullParameter(videoItem, "$video");
        // The which argument is not read, so any button this listener is set on triggers the
        // delete.
        mainActivity.deleteVideo(videoItem);
    }
}
