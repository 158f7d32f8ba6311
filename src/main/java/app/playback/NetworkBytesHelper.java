/*
 * Static wrapper that sets the number of network bytes read on a platform PlaybackMetrics builder.
 */
package app.playback;

import android.media.metrics.PlaybackMetrics;

public final class NetworkBytesHelper {

    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long bytesRead) {
        builder.setNetworkBytesRead(bytesRead);
    }
}
