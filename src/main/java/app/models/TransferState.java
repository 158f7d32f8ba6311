package app.models;

/**
 * What the floating video window carries over from the player screen so that returning to it
 * restores the same queue: the playlist that played (0 for none) and whether the video came from
 * the transfer history.
 */
public final class TransferState {
    public final long playlistId;
    public final boolean transferHistory;

    /**
     * Both fields are final, so a different queue needs a new TransferState.
     */
    public TransferState(long playlistId, boolean transferHistory) {
        this.playlistId = playlistId;
        this.transferHistory = transferHistory;
    }
}
