/*
 * Static wrapper that sets the audio underrun count on a platform PlaybackMetrics builder.
 */
package app.playback;

import android.media.metrics.PlaybackMetrics;

public final class AudioUnderrunHelper {

    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int count) {
        builder.setAudioUnderrunCount(count);
    }
}
