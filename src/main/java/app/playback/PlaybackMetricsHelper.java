/*
 * Two static wrappers on platform builders: one sets the stream type of a PlaybackMetrics builder,
 * the other sets the link URI of a ContentInfo builder.
 */
package app.playback;

import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.view.ContentInfo;

public final class PlaybackMetricsHelper {

    public static void setStreamType(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }

    public static void setLinkUri(ContentInfo.Builder contentInfo, Uri uri) {
        contentInfo.setLinkUri(uri);
    }
}
