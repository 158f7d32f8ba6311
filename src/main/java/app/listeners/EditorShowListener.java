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
        DialogRenameVideoBinding this_ = binding;
        Intrinsics.checkNotNullParameter(this_, "$binding");
        AlertDialog dialogInstance = dialog;
        Intrinsics.checkNotNullParameter(dialogInstance, "$dialog");
        MainActivity this_2 = owner;
        Intrinsics.checkNotNullParameter(this_2, "this$0");
        VideoItem this_3 = video;
        Intrinsics.checkNotNullParameter(this_3, "$video");
        AppCompatEditText appCompatEditText = (AppCompatEditText) this_.editText;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.editText");
        FormatUtils.showKeyboard(appCompatEditText);
        Button button = dialogInstance.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(new RenameVideoClickListener(dialogInstance, this_, this_3, this_2));
    }
}
