/*
 * Handles clicks by kind: kind 0 moves a VideoActivity's player to the next media item and starts
 * playback, and any other kind flips a FilterDialog's onlyMedia option.
 */
package app.listeners;

import android.view.View;

import app.dialogs.FilterDialog;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.videoandmusic.ui.activities.VideoActivity;

public final class PlayerClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public PlayerClickDispatcher(int kind, Object target) {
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
                    // C.INDEX_UNSET means there is no next item, for example on the last of three
                    // items with no wrap-around, so no seek happens.
                    int nextIndex = player.getNextMediaItemIndex();
                    if (nextIndex != C.INDEX_UNSET) {
                        int currentIndex = player.getCurrentMediaItemIndex();
                        // Both branches seek with C.TIME_UNSET, which starts the item at its
                        // default position. When next equals current, as in a one-item playlist
                        // that wraps, the current item restarts.
                        if (nextIndex == currentIndex) {
                            player.seekTo(player.getCurrentMediaItemIndex(), C.TIME_UNSET);
                        } else {
                            player.seekTo(nextIndex, C.TIME_UNSET);
                        }
                    }
                    // This runs even when no seek happened, so on the last item the click still
                    // resumes a paused player.
                    player.setPlayWhenReady(true);
                }
                return;
            }
            default:
                FilterDialog filterDialog = (FilterDialog) this.target;
                Intrinsics.checkNotNullParameter(filterDialog, "this$0");
                boolean onlyMedia = filterDialog.displayOptions.getOnlyMedia();
                filterDialog.displayOptions.setOnlyMedia(!onlyMedia);
                return;
        }
    }
}
