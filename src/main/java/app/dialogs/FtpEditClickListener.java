/*
 * Click listener built with the server options dialog, one FTP server and that server's row
 * binding. On a click it resolves the dialog's ServerViewModel and hands its serverSelected a
 * ServerSelectEvent, then calls W on the dialog.
 */
package app.dialogs;

import android.view.View;

import app.databinding.ServerItemBinding;
import app.ftp.FtpServer;
import app.models.ServerSelectEvent;
import videos.update.ServerViewModel;

/**
 * Handles a tap on the edit button: publishes the selection and closes the options dialog.
 */
public final class FtpEditClickListener implements View.OnClickListener {
    public final ServerItemBinding binding;
    public final FtpServer ftpServer;
    public final FtpServerOptionsDialog dialog;

    public FtpEditClickListener(FtpServerOptionsDialog ftpServerOptionsDialog, FtpServer ftpServer, ServerItemBinding serverItemBinding) {
        this.dialog = ftpServerOptionsDialog;
        this.ftpServer = ftpServer;
        this.binding = serverItemBinding;
    }

    @Override
    public final void onClick(View view) {
        // The event pairs the row root's view id with this server, so the id of the row that was
        // tapped travels with the selected server.
        FtpServer ftpServer = this.ftpServer;
        ((ServerViewModel) this.dialog.viewModel.getValue()).serverSelected.i(new ServerSelectEvent(this.binding.root.getId(), ftpServer));
        this.dialog.W();
    }
}
