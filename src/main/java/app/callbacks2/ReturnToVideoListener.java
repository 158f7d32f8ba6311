/*
 * Click handler on the floating player that reopens the full video screen at the current item and
 * position, then stops the floating service. The extras carry what VideoActivity needs to resume,
 * and started_from_service marks where the launch came from.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import app.models.TransferState;

import sk.talberel.videoandmusic.ui.activities.VideoActivity;
import sk.talberel.videoandmusic.utils.FloatingVideoService;

public final class ReturnToVideoListener implements View.OnClickListener {
    public final FloatingVideoService service;
    public final TransferState floatingVideo;

    public ReturnToVideoListener(final FloatingVideoService service, final TransferState floatingVideo) {
        this.service = service;
        this.floatingVideo = floatingVideo;
    }

    @Override
    public final void onClick(final View v) {
        final var intent = new Intent(service.getApplicationContext(), VideoActivity.class);
        // A service has no activity task of its own, so NEW_TASK is required; CLEAR_TASK drops any
        // activities already in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Without a current item, the id, name and path keys are still set, each to null.
        intent.putExtra("id", service.currentItem != null ? Long.valueOf(service.currentItem.id) : null);
        intent.putExtra("name", service.currentItem != null ? service.currentItem.name : null);
        intent.putExtra("path", service.currentItem != null ? service.currentItem.getPath() : null);
        intent.putExtra("playlist_id", floatingVideo.playlistId);
        // Read at click time, in milliseconds, so playback resumes where it stopped; null when
        // there is no player.
        intent.putExtra("playback_position", service.player != null ? Long.valueOf(service.player.getCurrentPosition()) : null);
        intent.putExtra("transfer_history", floatingVideo.transferHistory);
        intent.putExtra("started_from_service", true);

        // Stopped only after the start request, so the service's playback data has already been
        // copied into the intent.
        service.startActivity(intent);
        service.stopSelf();
    }
}
