/*
 * Runnable that performs one of two deferred view actions, chosen by kind, on a target and a data
 * object captured at construction. Kind 0 treats the target as a VideoPlaylistListActivity and the
 * data as a Playlist, and runs playlist action 0 for it. Any other kind treats the target as the
 * equalizer's preset HorizontalScrollView and the data as the EqualizerDialog, and scrolls the
 * checked preset chip near the left edge.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.HorizontalScrollView;

import com.google.android.material.chip.Chip;

import app.databinding.EqualizerBinding;
import app.dialogs.EqualizerDialog;
import app.models.Playlist;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.videoandmusic.ui.activities.VideoPlaylistListActivity;

public final class ViewActionRunnable implements Runnable {
    /**
     * kind decides how target and data are cast, so a mismatched pair throws ClassCastException in
     * run.
     */
    public final int kind;
    public final KeyEvent.Callback target;
    public final Object data;

    public ViewActionRunnable(KeyEvent.Callback target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoPlaylistListActivity playlistActivity = (VideoPlaylistListActivity) this.target;
                Playlist playlist = (Playlist) this.data;
                Intrinsics.checkNotNullParameter(playlistActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(playlist, "playlist");
                int i = VideoPlaylistListActivity.defaultId;
                playlistActivity.onPlaylistAction(playlist, 0);
                return;
            default:
                HorizontalScrollView presetsScroll = (HorizontalScrollView) this.target;
                EqualizerDialog equalizerDialog = (EqualizerDialog) this.data;
                int i2 = EqualizerDialog.BASE_VALUE;
                Intrinsics.checkNotNullParameter(presetsScroll, "$this_apply");
                Intrinsics.checkNotNullParameter(equalizerDialog, "this$0");
                EqualizerBinding equalizerBinding = equalizerDialog.binding;
                if (equalizerBinding == null) {
                    // binding is lateinit, so running this before it is set throws
                    // UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Chip chip = presetsScroll.findViewById(equalizerBinding.chipGroup.getCheckedChipId());
                // A chip at left 400 scrolls to 250, leaving 150 px of the content before it
                // visible. With no checked chip, findViewById returns null, left is 0, and the
                // scroll view clamps scrollTo(-150, 0) to 0.
                int left = chip != null ? chip.getLeft() : 0;
                presetsScroll.scrollTo(left - 150, 0);
                return;
        }
    }
}
