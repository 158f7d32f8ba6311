/*
 * Dispatches a first-frame event to whichever PlayerListener invoke receives; the event time and
 * render time are dropped at construction, and the listener gets no arguments.
 */
package app.playback;

import util.ResultPublisher;

public final class ObjectAction implements ResultPublisher.Listener {

    public final Object payload;

    /**
     * Keeps output in payload. invoke only calls onRenderedFirstFrame.
     */
    public ObjectAction(PlayerListener.EventTime eventTime, Object output, long renderTimeMs) {
        this.payload = output;
    }
    @Override
    public final void invoke(Object el) {
        PlayerListener listener = ((PlayerListener) el);
        listener.onRenderedFirstFrame();
    }
}
