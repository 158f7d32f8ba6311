package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.gms.internal.ads.s30;

import sk.talberel.videoandmusic.ui.activities.VideoActivity;

/**
 * Opens the typed path in the video player when the dialog is confirmed.
 */
public final class OpenVideoClickListener implements DialogInterface.OnClickListener {
    public final s30 binding;
    public final MainActivity owner;

    public OpenVideoClickListener(s30 binding, MainActivity mainActivity) {
        this.binding = binding;
        this.owner = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        s30 binding = this.binding;
        lb.h_2.f(binding, "$binding");
        MainActivity this$0 = this.owner;
        lb.h_2.f(this$0, "this$0");
        AppCompatEditText pathInput = (AppCompatEditText) binding.v;
        CharSequence text = pathInput.getText();
        // An empty or null path does nothing. Any other text is passed as is, with no check that
        // it exists.
        if (text != null && text.length() != 0) {
            Intent intent = new Intent(this$0, VideoActivity.class);
            // VideoActivity reads the target from the "path" extra.
            intent.putExtra("path", String.valueOf(pathInput.getText()));
            this$0.startActivity(intent);
        }
    }
}
