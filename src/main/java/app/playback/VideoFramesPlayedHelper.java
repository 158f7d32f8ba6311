package app.playback;

import android.media.metrics.PlaybackMetrics;

public final class VideoFramesPlayedHelper {

    /**
     * PlaybackMetrics.Builder exists only from API 31.
     */
    public static void setVideoFramesPlayed(PlaybackMetrics.Builder info, int messageConfigID) {
        info.setVideoFramesPlayed(messageConfigID);
    }
}
