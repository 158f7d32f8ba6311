/*
 * Reports a play-when-ready change to a PlayerListener; the reason, event time and flag passed to
 * the constructor are neither stored nor forwarded.
 */
package app.playback;

import util.ResultPublisher;

public final class ReleaseCallback implements ResultPublisher.Listener {

    public ReleaseCallback(int reason, PlayerListener.EventTime eventTime, boolean playWhenReady) {


    }

    @Override
    public final void invoke(Object ev) {
        PlayerListener listener = ((PlayerListener) ev);
        listener.onPlayWhenReadyChanged();

    }
}
