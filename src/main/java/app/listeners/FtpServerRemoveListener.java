/*
 * Dialog click handler that deletes one saved FTP server through the server list screen's view
 * model. The activity and server are captured when the listener is made. onClick ignores both the
 * dialog and the which argument, so any button it is attached to starts the same delete.
 */
package app.listeners;

import android.content.DialogInterface;

import app.models.FtpServer;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.videoandmusic.ui.activities.FtpServerListActivity;
import videos.update.FtpServerDeleteContinuation;
import videos.update.ServerViewModel;

public final class FtpServerRemoveListener implements DialogInterface.OnClickListener {
    public final FtpServerListActivity activity;
    public final FtpServer ftpServer;

    public FtpServerRemoveListener(FtpServerListActivity ftpServerListActivity, FtpServer ftpServer) {
        this.activity = ftpServerListActivity;
        this.ftpServer = ftpServer;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i2 = FtpServerListActivity.DEFAULT_INDEX;
        FtpServerListActivity ftpServerListActivity = this.activity;
        Intrinsics.checkNotNullParameter(ftpServerListActivity, "this$0");
        FtpServer server = this.ftpServer;
        Intrinsics.checkNotNullParameter(server, "$ftpServer");
        // The view model is fetched from the activity on each click rather than kept in a field.
        ServerViewModel viewModel = ftpServerListActivity.getViewModel();
        viewModel.getClass();
        // The view model and the captured server go into a new FtpServerDeleteContinuation; the
        // listener itself changes no list or storage.
        androidx.activity.p.c(androidx.lifecycle.u0_2.o(viewModel), tb.i0_2.b, new FtpServerDeleteContinuation(viewModel, server, null), 2);
    }
}
