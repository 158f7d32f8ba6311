package app.handlers;

import android.view.View;

import app.dialogs.FilterDialog;

/**
 * Kind 2 is the ascending toggle of the filter dialog: it switches to ascending order and keeps
 * the toggle checked (the descending toggle is its mirror, SeekButtonClickDispatcher kind 1).
 */
public final class SortClickListener implements View.OnClickListener {
    public final int kind;
    public final FilterDialog dialog;

    public SortClickListener(int kind, FilterDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Any other kind does nothing, so building this listener with another kind gives a dead
        // button.
        if (this.kind == 2) {
            this.dialog.displayOptions.setSortAsc(true);
            // The toggle is forced to checked after the tap, so a second tap never leaves it
            // unchecked.
            this.dialog.binding.sortAscToggle.setChecked(true);
        }
    }
}
