/*
 * Click handler for the properties row of VideoOptionsDialog; it holds the dialog, the video and
 * the row binding given at construction.
 */
package app.dialogs;

import android.view.View;

import app.databinding.VideoItemBinding;
import kotlin.jvm.internal.Intrinsics;
import model.VideoItem;

public final class VideoPropertiesClickListener implements View.OnClickListener {
    public final VideoItemBinding binding;
    public final VideoItem video;
    public final VideoOptionsDialog dialog;

    @Override
    public final void onClick(View view) {
        VideoOptionsDialog optionsDialog = this.dialog;
        VideoItem selectedVideo = this.video;
        VideoItemBinding itemBinding = this.binding;
        Intrinsics.checkNotNullParameter(optionsDialog, "this$0");
        Intrinsics.checkNotNullParameter(selectedVideo, "$video");
        Intrinsics.checkNotNullParameter(itemBinding, "$this_with");
        // The id sent is the properties row's view id, not the id of the clicked view passed in,
        // so the result is the same whichever view triggers it. sendVideoAction then posts the
        // event and dismisses the dialog.
        optionsDialog.sendVideoAction(selectedVideo, itemBinding.properties.getId());
    }

    public VideoPropertiesClickListener(VideoOptionsDialog dialog, VideoItem video, VideoItemBinding binding) {
        this.dialog = dialog;
        this.video = video;
        this.binding = binding;
    }
}
