/*
 * Shows FtpServer entries in a RecyclerView. onCreateViewHolder inflates the row layout and
 * collects its three required child views into a RowHeaderHolder, and onBindViewHolder fills that
 * holder from the FtpServer at the position. Each bind creates two listeners, one for the row and
 * one for the icon, and each carries the holder and the server. The holder keeps a link back to
 * this adapter, so the listeners can reach the shared view model. Rows are diffed with
 * FtpServer.DIFF_CALLBACK, so items arrive through the ListAdapter's list submission.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.u0_2;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import sk.talberel.videoandmusic.R;

import app.databinding.RowHeaderHolder;

import videos.update.BaseViewModel;
import videos.update.ServerViewModel;

import data.FtpServer;

import drawer.ItemMenuClickListener;

public final class FtpServerAdapter extends ListAdapter {
    /**
     * Declared as the base type, though the constructor only accepts a ServerViewModel. Row
     * listeners reach it through FtpViewHolder.adapter and read its actions field.
     */
    public final BaseViewModel viewModel;

    public FtpServerAdapter(ServerViewModel viewModel) {
        super(FtpServer.DIFF_CALLBACK);
        this.viewModel = viewModel;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FtpViewHolder viewHolder = (FtpViewHolder) holder;
        Object item = getItem(position);
        FtpServer ftpServer = (FtpServer) item;

        RowHeaderHolder binding = viewHolder.binding;

        binding.subtitleText.setText(ftpServer.getDisplayName());

        TextView titleText = binding.titleText;
        // An empty directory path hides the title with GONE, so it takes no space. The text is
        // still set on every bind, so a recycled row can't show an earlier item's path.
        titleText.setVisibility(ftpServer.directoryPath.length() > 0 ? View.VISIBLE : View.GONE);
        titleText.setText(ftpServer.directoryPath);

        // The icon is the row's more button. The argument 1 is handed to ItemMenuClickListener
        // unchanged, together with the holder and this server.
        final ItemMenuClickListener menuClickListener = new ItemMenuClickListener(viewHolder, 1, ftpServer);
        binding.iconView.setOnClickListener(menuClickListener);

        // A tap anywhere on the row hands a selection event for this server to the view model.
        binding.root.setOnClickListener(new FtpServerClickListener(viewHolder, ftpServer));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflate = inflater.inflate(R.layout.item_ftp_server, parent, false);
        int viewId = R.id.button_more;
        // Required children are fetched one at a time. viewId is reassigned before each lookup, so
        // if one lookup comes back null, the exception below names that ID.
        AppCompatImageView buttonMore = (AppCompatImageView) u0_2.n(inflate, viewId);
        if (buttonMore != null) {
            viewId = R.id.directory_path;
            TextView directoryPath = (TextView) u0_2.n(inflate, viewId);
            if (directoryPath != null) {
                viewId = R.id.name;
                TextView name = (TextView) u0_2.n(inflate, viewId);
                if (name != null) {
                    // The layout root must be a LinearLayout, or this cast throws.
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    RowHeaderHolder binding = new RowHeaderHolder(linearLayout, buttonMore, directoryPath, name);
                    return new FtpViewHolder(binding);
                }
            }
        }
        // Reached only when one of the three lookups returned null. getResourceName turns the int
        // ID into its resource name, so a layout without the title view reports the directory_path
        // entry.
        String missingId = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId));
        throw new NullPointerException(missingId);
    }

    public final class FtpViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final RowHeaderHolder binding;
        public final FtpServerAdapter adapter;

        public FtpViewHolder(RowHeaderHolder binding) {
            super(binding.root);
            this.binding = binding;
            // Captures the enclosing adapter, so a listener that is given only the holder can
            // still reach viewModel.
            this.adapter = FtpServerAdapter.this;
        }
    }
}
