/*
 * Posts one ServerSelectEvent to the PlaylistViewModel's actionEvent through i(), then calls W()
 * on the options dialog. The dialog, playlist and binding are all fixed at construction.
 */
package app.dialogs;

import android.view.View;

import app.databinding.PlaylistOptionsBinding;
import data.ServerSelectEvent;
import kotlin.jvm.internal.Intrinsics;
import data.Playlist;
import videos.update.PlaylistViewModel;

/**
 * Sends the play option's view id, together with the playlist, to the shared playlist model.
 */
public final class PlaylistPlayClickListener implements View.OnClickListener {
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
        PlaylistViewModel playlistViewModel = (PlaylistViewModel) optionsDialog.viewModel$delegate.getValue();
        // The event's id is firstOption's view id. A receiver can therefore tell this action from
        // the rename one, which sends secondOption's id, by comparing ids.
        ServerSelectEvent event = new ServerSelectEvent(optionsBinding.firstOption.getId(), selectedPlaylist);
        playlistViewModel.actionEvent.i(event);
        // W() runs only after the event has been posted.
        optionsDialog.W();
    }

    public PlaylistPlayClickListener(PlaylistOptionsDialog dialog, Playlist playlist, PlaylistOptionsBinding binding) {
        this.dialog = dialog;
        this.playlist = playlist;
        this.binding = binding;
    }
}
