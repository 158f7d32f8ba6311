package app.dialogs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import model.VideoItem;

/**
 * The action sheet of a video, as its row listeners see it: a tapped row hands the video and the
 * row's view id to handleAction. VideoOptionsDialog is this sheet.
 */
public abstract class VideoActionsFragment extends BottomSheetDialogFragment {

    /**
     * actionId is the tapped row's view id, so implementations must compare it with those ids.
     */
    public abstract void handleAction(VideoItem video, int actionId);
}
