/*
 * Handles a tap on the delete row of the playlist options sheet. It posts a ServerSelectEvent to
 * the shared view model's event, carrying the delete button's view ID and the playlist, and then
 * calls the dialog's W. The receiver tells the actions apart by that ID.
 */
package app.dialogs;

import android.view.View;

import data.Playlist;
import app.databinding.PlaylistOptionsBinding;
import lb.h_2;
import model.ServerSelectEvent;
import viewmodel.BaseViewModel;
import videos.update.PlaylistViewModel;

public final class PlaylistDeleteClickListener implements View.OnClickListener {
    public final Playlist playlist;
    public final PlaylistOptionsBinding bindingItem;
    public final PlaylistOptionsDialog dialog;

    public PlaylistDeleteClickListener(PlaylistOptionsDialog dialog, Playlist playlist, PlaylistOptionsBinding bindingItem) {
        this.dialog = dialog;
        this.playlist = playlist;
        this.bindingItem = bindingItem;
    }

    @Override
    public final void onClick(View view) {
        int i = PlaylistOptionsDialog.DEFAULT_INDEX;
        PlaylistOptionsDialog dialog = this.dialog;
        h_2.f(dialog, "this$0");
        Playlist playlist = this.playlist;
        h_2.f(playlist, "$playlist");
        PlaylistOptionsBinding binding = this.bindingItem;
        h_2.f(binding, "$this_with");
        // The button's own view ID is what marks this event as a delete, so a receiver must
        // compare it against R.id.button_delete.
        int id = binding.buttonDelete.getId();
        BaseViewModel viewModel = (PlaylistViewModel) dialog.viewModel$delegate.getValue();
        ServerSelectEvent event = new ServerSelectEvent(id, playlist);
        // The event is sent before W is called on the dialog.
        viewModel.event.i(event);
        dialog.W();
    }
}
