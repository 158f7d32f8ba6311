/*
 * Delivers a cues notification to a PlayerListener; the cue list is kept in items, but onCues
 * receives no arguments.
 */
package app.playback;

import java.util.List;

import util.ResultPublisher;

public final class ListAction implements ResultPublisher.Listener {

    public final List items;
    public ListAction(PlayerListener.EventTime eventTime, List cues) {
        this.items = cues;
    }

    @Override
    public final void invoke(Object ev) {
        PlayerListener listener = ((PlayerListener) ev);
        listener.onCues();
    }
}
