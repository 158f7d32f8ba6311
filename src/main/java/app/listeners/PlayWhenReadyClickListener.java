/*
 * Sets the player's play-when-ready flag to a value fixed at construction whenever the dialog is
 * clicked.
 */
package app.listeners;

import android.content.DialogInterface;

import com.google.android.exoplayer2.ExoPlayer;

public final class PlayWhenReadyClickListener implements DialogInterface.OnClickListener {
    public final ExoPlayer exoPlayer;
    public final boolean playWhenReady;

    public PlayWhenReadyClickListener(ExoPlayer player, boolean playWhenReady) {
        this.exoPlayer = player;
        this.playWhenReady = playWhenReady;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ExoPlayer player = this.exoPlayer;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "$exoPlayer");
        // which is not read, so every button on the dialog applies the same value; true starts or
        // resumes playback once the player is ready, and false pauses it.
        player.setPlayWhenReady(playWhenReady);
    }
}
