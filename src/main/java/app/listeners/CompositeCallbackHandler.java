package app.listeners;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import org.apache.commons.net.ftp.FTPFile;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import sk.talberel.videoandmusic.ui.activities.FtpServerActivity;
import sk.talberel.videoandmusic.ui.fragments.TransferSetupFragment;

/**
 * One class serving several callback interfaces. Each method casts target to a different type, so
 * only the method matching how the instance was built may be called.
 */
public final class CompositeCallbackHandler implements ActivityResultCallback<Uri>, Observer {
    public final Object target;

    public CompositeCallbackHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public void onActivityResult(Uri o) {
        FtpServerActivity this$0 = (FtpServerActivity) this.target;
        Uri uri = (Uri) o;
        int defaultCode = FtpServerActivity.defaultCode;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null uri means the user cancelled the picker, so nothing is downloaded.
        if (uri != null) {
            FTPFile ftpFile = this$0.currentFile;
            if (ftpFile != null) {
                this$0.getBinding().downloadFileName.setText(ftpFile.getName());

                ConstraintLayout root = this$0.getBinding().downloadLayout;
                root.animate().alpha(1.0f).setListener(new AlphaAnimatorListener(root));
                // Shows the download panel and starts the download coroutine for the file chosen
                // earlier.
                BuildersKt.launch(this$0, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadFileCoroutine(this$0, uri, ftpFile));
            }
        }
    }

    /**
     * LiveData observer that passes each value to the wrapped function.
     */
    @Override
    public void onChanged(Object obj) {
        Function1 tmp0 = (Function1) this.target;
        int stateNone = TransferSetupFragment.STATE_NONE;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }
}
