/*
 * invoke takes its argument as a PlayerListener and calls onPlaybackStateChanged with no
 * arguments; the constructor stores nothing.
 */
package app.playback;

import util.ResultPublisher;

public final class ActionSink implements ResultPublisher.Listener {
    public ActionSink(PlayerListener.EventTime eventTime, int playbackState) {
    }
    @Override
    public final void invoke(Object el) {
        PlayerListener listener = ((PlayerListener) el);
        listener.onPlaybackStateChanged();

    }
}
