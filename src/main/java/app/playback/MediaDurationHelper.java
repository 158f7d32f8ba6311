/*
 * Static wrapper that sets the media duration, in milliseconds, on a platform PlaybackMetrics
 * builder.
 */
package app.playback;

import android.media.metrics.PlaybackMetrics;

public final class MediaDurationHelper {

    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long durationMillis) {
        builder.setMediaDurationMillis(durationMillis);
    }
}
