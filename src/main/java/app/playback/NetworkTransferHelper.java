/*
 * Static wrapper that sets the network transfer duration, in milliseconds, on a platform
 * PlaybackMetrics builder.
 */
package app.playback;

import android.media.metrics.PlaybackMetrics;

public final class NetworkTransferHelper {

    public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long durationMillis) {
        builder.setNetworkTransferDurationMillis(durationMillis);
    }
}
