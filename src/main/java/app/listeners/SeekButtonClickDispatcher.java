/*
 * Handles clicks by kind: kind 0 moves a VideoActivity's player back in time, and any other kind
 * switches a FilterDialog to descending sort and checks its descending toggle.
 */
package app.listeners;

import android.view.View;

import app.databinding.FilterOptionsBaseBinding;
import app.dialogs.FilterDialog;
import com.google.android.exoplayer2.ExoPlayer;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.videoandmusic.ui.activities.VideoActivity;

public final class SeekButtonClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public SeekButtonClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                VideoActivity videoActivity = (VideoActivity) this.target;
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                ExoPlayer player = videoActivity.player;
                if (player != null) {
                    // Jump back five seconds
                    player.seekTo(player.getCurrentPosition() - 5000);
                }
                return;
            }
            default:
                FilterDialog filterDialog = (FilterDialog) this.target;
                Intrinsics.checkNotNullParameter(filterDialog, "this$0");
                // The option changes before the binding is checked, so it is set even when the
                // throw below happens.
                filterDialog.displayOptions.setSortAsc(false);
                FilterOptionsBaseBinding filterOptionsBaseBinding = filterDialog.binding;
                if (filterOptionsBaseBinding != null) {
                    filterOptionsBaseBinding.sortDescToggle.setChecked(true);
                } else {
                    // A dialog whose binding was never set throws
                    // UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
