/*
 * Posts one ServerSelectEvent to the PlaylistViewModel's actionEvent through i(), then calls W()
 * on the options dialog. It uses the playlist and binding captured at construction.
 */
package app.dialogs;

import android.view.View;

import app.databinding.PlaylistOptionsBinding;
import data.ServerSelectEvent;
import kotlin.jvm.internal.Intrinsics;
import data.Playlist;
import videos.update.PlaylistViewModel;

/**
 * Sends the rename option's view id, together with the playlist, to the shared playlist model.
 */
public final class PlaylistRenameClickListener implements View.OnClickListener {
    /**
     * Read for secondOption's id at click time, not at construction.
     */
    public final PlaylistOptionsBinding binding;
    public final PlaylistOptionsDialog dialog;
    public final Playlist playlist;

    @Override
    public final void onClick(View view) {
        int defaultIndex = PlaylistOptionsDialog.DEFAULT_INDEX;
        PlaylistOptionsDialog optionsDialog = this.dialog;
        Playlist selectedPlaylist = this.playlist;
        PlaylistOptionsBinding optionsBinding = this.binding;
        Intrinsics.f(optionsDialog, "this$0");
        Intrinsics.f(selectedPlaylist, "$playlist");
        Intrinsics.f(optionsBinding, "$this_with");

        ((PlaylistViewModel) optionsDialog.viewModel$delegate.getValue()).actionEvent.i((new ServerSelectEvent(
                optionsBinding.secondOption.getId(), selectedPlaylist)));
        // The event posted just above carries secondOption's view id with the playlist, and W()
        // runs only after that post.
        optionsDialog.W();
    }

    public PlaylistRenameClickListener(PlaylistOptionsDialog dialog, Playlist playlist, PlaylistOptionsBinding binding) {
        this.dialog = dialog;
        this.playlist = playlist;
        this.binding = binding;
    }
}
