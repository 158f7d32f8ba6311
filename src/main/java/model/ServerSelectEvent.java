package model;

/**
 * A tap on a list item: the id of the view that was tapped (0 for the row itself) and the item.
 */
public final class ServerSelectEvent {
    public final int action;
    /**
     * Held as Object, so the receiver casts it to the list's item type.
     */
    public final Object item;

    public ServerSelectEvent(int action, Object item) {
        this.action = action;
        this.item = item;
    }
}
