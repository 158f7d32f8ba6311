package app.playback;

import java.util.List;

import util.ResultPublisher;

public final class ListAction implements ResultPublisher.Listener {

    public final List items;
    /**
     * Keeps the list in items. invoke calls onCues without passing it.
     */
    public ListAction(PlayerListener.EventTime target, List value) {
        this.items = value;
    }

    @Override
    public final void invoke(Object ev) {
        PlayerListener reference = ((PlayerListener) ev);
        reference.onCues();
    }
}
