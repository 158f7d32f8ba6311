package app.playback;

import util.ResultPublisher;

public final class ActionSink implements ResultPublisher.Listener {
    /**
     * No argument is stored. invoke always calls onPlaybackStateChanged.
     */
    public ActionSink(PlayerListener.EventTime target, int value) {
    }
    @Override
    public final void invoke(Object el) {
        PlayerListener reference = ((PlayerListener) el);
        reference.onPlaybackStateChanged();

    }
}
