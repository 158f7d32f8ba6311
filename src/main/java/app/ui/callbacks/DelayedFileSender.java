/*
 * Sends file info after a 500 ms delay on the main looper, through SendFileRunnable and the
 * fragment's WifiDirectHelper. A null FileInfo instead posts the message "Cursor is empty" to the
 * transfer view model's messageLive.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Looper;

import sk.talberel.videoandmusic.models.FileInfo;
import sk.talberel.videoandmusic.ui.fragments.TransferFragment;

public final class DelayedFileSender {
    public final TransferFragment fragment;

    public DelayedFileSender(TransferFragment fragment) {
        this.fragment = fragment;
    }

    public final void send(FileInfo info) {
        TransferFragment fragment = this.fragment;
        if (info == null) {
            fragment.getTransferViewModel().messageLive.setValue("Cursor is empty");
        } else {
            (new Handler(Looper.getMainLooper())).postDelayed(new SendFileRunnable(fragment, info), 500);
        }
    }
}
