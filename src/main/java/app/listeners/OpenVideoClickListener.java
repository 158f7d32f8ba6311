/*
 * Reads the text typed into the dialog's edit field and opens VideoActivity with it as the "path"
 * extra.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatEditText;

import app.databinding.DialogNetworkStreamBinding;

import kotlin.jvm.internal.Intrinsics;

import sk.talberel.videoandmusic.ui.activities.VideoActivity;

public final class OpenVideoClickListener implements DialogInterface.OnClickListener {
    public final DialogNetworkStreamBinding binding;
    public final MainActivity owner;

    public OpenVideoClickListener(DialogNetworkStreamBinding binding, MainActivity mainActivity) {
        this.binding = binding;
        this.owner = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogNetworkStreamBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        MainActivity mainActivity = this.owner;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        AppCompatEditText pathInput = binding.editText;
        CharSequence text = pathInput.getText();
        // Null or empty text starts nothing. Whitespace is not trimmed, so a field holding two
        // spaces has length 2 and is passed on as is.
        if (text != null && text.length() != 0) {
            Intent intent = new Intent(mainActivity, VideoActivity.class);
            intent.putExtra("path", String.valueOf(pathInput.getText()));
            mainActivity.startActivity(intent);
        }
    }
}
