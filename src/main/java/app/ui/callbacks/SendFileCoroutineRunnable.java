/*
 * Starts a SendFileTask coroutine on the IO dispatcher in GlobalScope, with the fragment's
 * context, WifiDirectHelper and file. Because it runs in GlobalScope, the send is not cancelled
 * with the fragment's lifecycle.
 */
package app.ui.callbacks;

import android.content.Context;

import app.callbacks2.SendFileTask;
import app.callbacks2.WifiDirectHelper;

import kotlin.jvm.internal.Intrinsics;

import sk.talberel.videoandmusic.models.FileInfo;
import sk.talberel.videoandmusic.ui.fragments.TransferFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class SendFileCoroutineRunnable implements Runnable {
    public final TransferFragment fragment;
    public final FileInfo file;

    public SendFileCoroutineRunnable(TransferFragment fragment, FileInfo file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public final void run() {
        TransferFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        WifiDirectHelper wifiDirect = fragment.wifiDirect;
        // Throws UninitializedPropertyAccessException if the fragment's WifiDirectHelper has not
        // been set when this runs.
        if (wifiDirect == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wifiDirect");
            throw null;
        }

        // requireContext throws IllegalStateException if the fragment is detached when the
        // runnable runs.
        Context context = fragment.requireContext();
        FileInfo file = this.file;
        Intrinsics.checkNotNullExpressionValue(file, "file");
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new SendFileTask(context, wifiDirect, file, null));
    }
}
