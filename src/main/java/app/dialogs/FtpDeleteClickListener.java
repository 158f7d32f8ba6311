/*
 * Handles a tap on the delete button of the server options sheet. It sends a ServerSelectEvent,
 * carrying the delete button's view id and the chosen FtpServer, to serverEvent on the shared
 * ServerViewModel, then calls the dialog's W().
 */
package app.dialogs;

import android.view.View;

import app.databinding.ServerItemBinding;
import entities.FtpServer;
import events.ServerSelectEvent;
import videos.update.ServerViewModel;
import viewmodels.ServerViewModelBase;

public final class FtpDeleteClickListener implements View.OnClickListener {
    public final FtpServerOptionsDialog fragment;
    public final FtpServer ftpServer;
    public final ServerItemBinding binding;

    @Override
    public final void onClick(View view) {
        FtpServerOptionsDialog dialog = this.fragment;
        int defaultValue = FtpServerOptionsDialog.DEFAULT_VALUE;
        lb.h_2.f(dialog, "this$0");
        FtpServer ftpServer = this.ftpServer;
        lb.h_2.f(ftpServer, "$ftpServer");
        ServerItemBinding binding = this.binding;
        lb.h_2.f(binding, "$this_with");
        // The event carries the view id instead of a separate action value, so observers of
        // serverEvent can tell the actions apart only by this id.
        int id = binding.buttonDelete.getId();

        // This is the same instance the options dialog reads selectedServer from, so the event
        // reaches whoever made the selection.
        ServerViewModelBase serverViewModel = (ServerViewModel) dialog.viewModel.getValue();
        ServerSelectEvent event = new ServerSelectEvent(id, ftpServer);
        serverViewModel.serverEvent.i(event);
        dialog.W();
    }

    public FtpDeleteClickListener(FtpServerOptionsDialog fragment, FtpServer ftpServer, ServerItemBinding binding) {
        this.fragment = fragment;
        this.ftpServer = ftpServer;
        this.binding = binding;
    }
}
