package app.listeners;

import android.content.DialogInterface;

import sk.talberel.videoandmusic.ui.activities.VideoActivity;

/**
 * Dialog button that sets whether the player plays once it is ready. The flag is fixed when the
 * listener is built.
 */
public final class PlayWhenReadyClickListener implements DialogInterface.OnClickListener {
    public final g4.p exoPlayer;
    public final boolean playWhenReady;

    public PlayWhenReadyClickListener(g4.p player, boolean playWhenReady) {
        this.exoPlayer = player;
        this.playWhenReady = playWhenReady;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int zero = VideoActivity.zero;
        g4.p player = this.exoPlayer;
        lb.h_2.f(player, "$exoPlayer");
        ((g4.m0_2) player).p0(playWhenReady);
    }
}
