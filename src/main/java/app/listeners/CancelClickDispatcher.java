package app.listeners;

import android.view.View;

import app.dialogs.FilterDialog;

/**
 * Kind 1 is the Cancel button of the filter dialog: it closes without keeping the changes.
 */
public final class CancelClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CancelClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 1 acts, and its target must be a FilterDialog or the cast throws.
        if (this.kind == 1) {
            ((FilterDialog) this.target).dismiss();
        }
    }
}
