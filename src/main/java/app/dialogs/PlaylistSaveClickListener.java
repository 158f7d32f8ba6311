/*
 * Click handler that calls savePlaylist on the CreatePlaylistDialog with the models.Playlist
 * captured at construction.
 */
package app.dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import models.Playlist;

public final class PlaylistSaveClickListener implements View.OnClickListener {
    public final CreatePlaylistDialog dialog;
    public final Playlist playlist;

    @Override
    public final void onClick(View view) {
        int defaultIndex = CreatePlaylistDialog.DEFAULT_INDEX;
        CreatePlaylistDialog playlistDialog = this.dialog;
        Intrinsics.f(playlistDialog, "this$0");
        // The playlist comes from construction time; the clicked view passed in is ignored.
        playlistDialog.savePlaylist(this.playlist);
    }

    public PlaylistSaveClickListener(CreatePlaylistDialog dialog, Playlist playlist) {
        this.dialog = dialog;
        this.playlist = playlist;
    }
}
