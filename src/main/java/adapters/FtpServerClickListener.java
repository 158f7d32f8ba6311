/*
 * Handles a tap on a server row. Through the stored holder it reaches the adapter's view model and
 * hands that model's actions.i a ServerSelectEvent carrying 0 and the row's FtpServer.
 */
package adapters;

import android.view.View;

import data.FtpServer;

import model.ServerSelectEvent;

public final class FtpServerClickListener implements View.OnClickListener {
    public final FtpServerAdapter.FtpViewHolder holder;
    public final FtpServer ftpServer;

    public FtpServerClickListener(FtpServerAdapter.FtpViewHolder holder, FtpServer ftpServer) {
        this.holder = holder;
        this.ftpServer = ftpServer;
    }

    @Override
    public final void onClick(View view) {
        FtpServerAdapter.FtpViewHolder holder = this.holder;
        FtpServer ftpServer = this.ftpServer;
        holder.adapter.viewModel.actions.i(new ServerSelectEvent(0, ftpServer));
    }
}
