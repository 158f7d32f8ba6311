package drawer;

import android.view.View;

import adapters.FtpServerAdapter;
import entity.FtpServer;
import model.ServerSelectEvent;

/**
 * The menu icon of a server row: posts the icon's view id with the server, which opens the
 * server's options.
 */
public final class ItemMenuClickListener implements View.OnClickListener {
    public final FtpServerAdapter.FtpViewHolder holder;
    public final int kind;
    public final FtpServer server;

    public ItemMenuClickListener(FtpServerAdapter.FtpViewHolder holder, int kind, FtpServer server) {
        this.holder = holder;
        this.kind = kind;
        this.server = server;
    }

    @Override
    public final void onClick(View view) {
        holder.adapter.viewModel.actions.setValue(new ServerSelectEvent(view.getId(), server));
    }
}
