/*
 * Reuses the playlist-creation dialog and, after the parent's M has set up the view, changes only
 * the title and confirm-button text to the rename strings.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;

import sk.talberel.videoandmusic.R;

public final class RenamePlaylistDialog extends CreatePlaylistDialog {

    @Override
    public final void M(View view, Bundle bundle) {
        lb.h_2.f(view, "view");
        super.M(view, bundle);
        getBinding().title.setText(R.string.rename_playlist);
        getBinding().buttonConfirm.setText(R.string.rename);
    }
}
