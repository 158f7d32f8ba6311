/*
 * Runs when the rename dialog appears: it opens the keyboard on the dialog's text field and gives
 * the positive button a RenameVideoClickListener built from the same dialog, binding, video and
 * activity. Doing this in onShow matters because AlertDialog's buttons can only be fetched once
 * the dialog has been shown.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import app.databinding.DialogRenameVideoBinding;

import kotlin.jvm.internal.Intrinsics;
import model.VideoItem;
import app.callbacks2.FormatUtils;

public final class EditorShowListener implements DialogInterface.OnShowListener {
    public final DialogRenameVideoBinding binding;
    public final AlertDialog dialog;
    public final MainActivity owner;
    public final VideoItem video;

    public EditorShowListener(AlertDialog dialog, DialogRenameVideoBinding binding, VideoItem video, MainActivity owner) {
        this.binding = binding;
        this.dialog = dialog;
        this.owner = owner;
        this.video = video;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DialogRenameVideoBinding renameBinding = binding;
        Intrinsics.checkNotNullParameter(renameBinding, "$binding");
        AlertDialog dialogInstance = dialog;
        Intrinsics.checkNotNullParameter(dialogInstance, "$dialog");
        MainActivity mainActivity = owner;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        VideoItem videoItem = video;
        Intrinsics.checkNotNullParameter(videoItem, "$video");
        AppCompatEditText appCompatEditText = renameBinding.editText;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.editText");
        // The keyboard is opened on the edit field as soon as the dialog is visible, so typing can
        // start at once.
        FormatUtils.showKeyboard(appCompatEditText);
        Button button = dialogInstance.getButton(DialogInterface.BUTTON_POSITIVE);
        // A listener set directly on the button replaces AlertDialog's own handling, which would
        // dismiss the dialog on any tap; closing it is then left to RenameVideoClickListener.
        button.setOnClickListener(new RenameVideoClickListener(dialogInstance, renameBinding, videoItem, mainActivity));
    }
}
