package app.playback;

import util.ResultPublisher;

public final class ObjectAction implements ResultPublisher.Listener {

    public final Object payload;

    /**
     * Keeps value in payload. invoke only calls onRenderedFirstFrame.
     */
    public ObjectAction(PlayerListener.EventTime target, Object value, long kind) {
        this.payload = value;
    }
    @Override
    public final void invoke(Object el) {
        PlayerListener reference = ((PlayerListener) el);
        reference.onRenderedFirstFrame();
    }
}
