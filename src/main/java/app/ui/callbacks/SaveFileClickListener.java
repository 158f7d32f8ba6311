/*
 * Dialog button handler that launches the transfer fragment's activityLauncher with the file's
 * name stamped with the current local time.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import sk.talberel.videoandmusic.models.FileInfo;
import sk.talberel.videoandmusic.ui.fragments.TransferFragment;

public final class SaveFileClickListener implements DialogInterface.OnClickListener {
    public final FileInfo file;
    public final TransferFragment fragment;

    public SaveFileClickListener(FileInfo file, TransferFragment fragment) {
        this.file = file;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TransferFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The pattern is year, then month, then day. Uses the default locale, so the digits may
        // not be ASCII.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String timestamp = format.format(new Date());
        // String.replace changes every dot, with T standing for the timestamp. "clip.mp4" becomes
        // "clip_T.mp4" and "a.b.mp4" becomes "a_T.b_T.mp4", while a name with no dot passes
        // unchanged.
        fragment.activityLauncher.launch(file.fileName().replace(".", "_" + timestamp + '.'));
    }
}
