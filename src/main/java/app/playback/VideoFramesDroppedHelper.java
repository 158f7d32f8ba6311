/*
 * Static wrapper that sets the number of dropped video frames on a platform PlaybackMetrics
 * builder.
 */
package app.playback;

import android.media.metrics.PlaybackMetrics;

public final class VideoFramesDroppedHelper {

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int framesDropped) {
        builder.setVideoFramesDropped(framesDropped);
    }
}
