/*
 * Sends one file's info through the transfer fragment's WifiDirectHelper when run;
 * DelayedFileSender posts it on the main looper 500 ms after its send call.
 */
package app.ui.callbacks;

import app.callbacks2.WifiDirectHelper;

import kotlin.jvm.internal.Intrinsics;

import sk.talberel.videoandmusic.models.FileInfo;
import sk.talberel.videoandmusic.ui.fragments.TransferFragment;

public final class SendFileRunnable implements Runnable {
    public final TransferFragment fragment;
    public final FileInfo file;

    public SendFileRunnable(TransferFragment fragment, FileInfo file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public final void run() {
        TransferFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        WifiDirectHelper wifiDirect = fragment.wifiDirect;
        // wifiDirect must be set before the runnable runs; otherwise this throws
        // UninitializedPropertyAccessException.
        if (wifiDirect == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wifiDirect");
            throw null;
        } else {
            wifiDirect.sendFileInfo(file);
        }
    }
}
