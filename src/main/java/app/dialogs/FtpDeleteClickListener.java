package app.dialogs;

import android.view.View;

import app.databinding.ServerItemBinding;
import entities.FtpServer;
import events.ServerSelectEvent;
import videos.update.ServerViewModel;
import viewmodels.ServerViewModelBase;

/**
 * Forwards the delete tap on the server options sheet to the activity-scoped server view model as
 * a select event, then closes the sheet.
 */
public final class FtpDeleteClickListener implements View.OnClickListener {
    public final FtpServerOptionsDialog fragment;
    public final FtpServer ftpServer;
    public final ServerItemBinding binding;

    @Override
    public final void onClick(View view) {
        FtpServerOptionsDialog this$0 = this.fragment;
        int defaultValue = FtpServerOptionsDialog.DEFAULT_VALUE;
        lb.h_2.f(this$0, "this$0");
        FtpServer ftpServer = this.ftpServer;
        lb.h_2.f(ftpServer, "$ftpServer");
        ServerItemBinding this_with = this.binding;
        lb.h_2.f(this_with, "$this_with");
        // The event is tagged with the delete button's view id, which is how a receiver can tell a
        // delete from an edit for the same server.
        int id = this_with.buttonDelete.getId();

        ServerViewModelBase serverViewModel = (ServerViewModel) this$0.viewModel.getValue();
        ServerSelectEvent event = new ServerSelectEvent(id, ftpServer);
        serverViewModel.serverEvent.i(event);
        // Closes the sheet only after the event is posted, so the server reference is already
        // handed off.
        this$0.W();
    }

    public FtpDeleteClickListener(FtpServerOptionsDialog fragment, FtpServer ftpServer, ServerItemBinding binding) {
        this.fragment = fragment;
        this.ftpServer = ftpServer;
        this.binding = binding;
    }
}
