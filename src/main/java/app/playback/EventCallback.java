/*
 * Dispatches one of two player notifications to a PlayerListener, chosen by kind: 0 reports a
 * media item transition and any other value a timeline change. The value is kept in target but not
 * passed on, and the event time is dropped.
 */
package app.playback;

import util.ResultPublisher;

public final class EventCallback implements ResultPublisher.Listener {
    public final int kind;
    public final Object target;

    public EventCallback(PlayerListener.EventTime eventTime, Object value, int kind) {
        this.kind = kind;
        this.target = value;
    }

    @Override
    public final void invoke(Object el) {
        switch (kind) {
            case 0:
                PlayerListener listener = ((PlayerListener) el);
                listener.onMediaItemTransition();
                break;
            default:
                PlayerListener timelineListener = (PlayerListener) el;
                timelineListener.onTimelineChanged();
                break;
        }

    }
}
