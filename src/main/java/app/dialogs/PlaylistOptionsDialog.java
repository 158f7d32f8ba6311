/*
 * Bottom sheet offering play, rename and delete for the playlist held by the view model. A
 * inflates and binds four views, failing with the name of the first missing one. M shows the
 * playlist name and gives each button its own listener built from the dialog, the playlist and the
 * binding. When the view model has no playlist, M wires nothing.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.u0_2;
import androidx.lifecycle.v0_2;

import data.Playlist;
import app.databinding.PlaylistOptionsBinding;
import lb.h_2;
import sk.talberel.videoandmusic.R;
import videos.update.PlaylistViewModel;

public final class PlaylistOptionsDialog extends com.google.android.material.bottomsheet.c_2 {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Resolved the same way as in the create dialog, through the store, owner and factory
     * suppliers.
     */
    public final v0_2 viewModel$delegate = androidx.activity.o_2.g(this, lb.p.a(PlaylistViewModel.class), new ViewModelStoreSupplier(this), new ViewModelOwnerSupplier(this), new ViewModelFactorySupplier(this));
    public PlaylistOptionsBinding binding;

    @Override
    public final View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h_2.f(inflater, "inflater");
        View inflate = i().inflate(R.layout.dialog_video_playlist_options, container, false);
        // missingId follows each lookup, so the exception below names the first view not found.
        int missingId = R.id.button_delete;
        LinearLayout buttonDelete = (LinearLayout) u0_2.n(inflate, R.id.button_delete);
        if (buttonDelete != null) {
            missingId = R.id.button_play;
            LinearLayout buttonPlay = (LinearLayout) u0_2.n(inflate, R.id.button_play);
            if (buttonPlay != null) {
                missingId = R.id.button_rename;
                LinearLayout buttonRename = (LinearLayout) u0_2.n(inflate, R.id.button_rename);
                if (buttonRename != null) {
                    missingId = R.id.name;
                    TextView name = (TextView) u0_2.n(inflate, R.id.name);
                    if (name != null) {
                        LinearLayout root;
                        // The inflated root is cast to LinearLayout, so the layout's root element
                        // must be one.
                        this.binding = new PlaylistOptionsBinding(root = (LinearLayout) inflate, buttonDelete, buttonPlay, buttonRename, name);
                        h_2.e(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void M(View view, Bundle savedInstanceState) {
        h_2.f(view, "view");
        Playlist playlist = ((PlaylistViewModel) this.viewModel$delegate.getValue()).playlist;
        // With no playlist, the name is left as laid out and no button gets a listener.
        if (playlist != null) {
            PlaylistOptionsBinding binding = getBinding();
            binding.nameText.setText(playlist.name);
            // Each listener receives the binding, so it can read button IDs, as the delete
            // listener does for its event.
            PlaylistPlayClickListener playListener = new PlaylistPlayClickListener(this, playlist, binding);
            View buttonPlay = binding.buttonPlay;
            buttonPlay.setOnClickListener(playListener);
            // 0 is VISIBLE and 8 is GONE. An itemCount of 0 hides play, while 3 shows it.
            buttonPlay.setVisibility(playlist.itemCount > 0 ? 0 : 8);
            PlaylistRenameClickListener renameListener = new PlaylistRenameClickListener(this, playlist, binding);
            binding.buttonRename.setOnClickListener(renameListener);
            PlaylistDeleteClickListener deleteListener = new PlaylistDeleteClickListener(this, playlist, binding);
            binding.buttonDelete.setOnClickListener(deleteListener);
        }
    }

    /**
     * Throws through h_2.j if called before A has assigned binding.
     */
    private PlaylistOptionsBinding getBinding() {
        PlaylistOptionsBinding binding2 = this.binding;
        if (binding2 != null) {
            return binding2;
        }
        h_2.j("binding");
        throw null;
    }
}
