/*
 * Dialog button listener that hands its stored item to the fragment's delete when pressed; the
 * which argument is never read, so any button it is set on deletes.
 */
package dialogs;

import android.content.DialogInterface;

import entity.HistoryItem;
import sk.talberel.videoandmusic.ui.fragments.TransferHistoryFragment;

/**
 * Confirms the removal of a transfer history item.
 */
public final class DeleteHistoryListener implements DialogInterface.OnClickListener {
    public final TransferHistoryFragment fragment;
    public final Object item;

    public DeleteHistoryListener(TransferHistoryFragment fragment, Object item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The cast throws ClassCastException when item is not a HistoryItem, since the field is
        // typed Object.
        fragment.delete((HistoryItem) item);
    }
}
