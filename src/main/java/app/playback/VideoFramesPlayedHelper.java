/*
 * Static wrapper that sets the number of played video frames on a platform PlaybackMetrics
 * builder.
 */
package app.playback;

import android.media.metrics.PlaybackMetrics;

public final class VideoFramesPlayedHelper {

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int framesPlayed) {
        builder.setVideoFramesPlayed(framesPlayed);
    }
}
