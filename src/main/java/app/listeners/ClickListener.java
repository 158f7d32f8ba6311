package app.listeners;

import android.view.View;

import app.dialogs.FilterDialog;
import videos.update.FilterViewModel;

/**
 * Kind 2 is the Done button of the filter dialog: the chosen options are saved, handed to the main
 * screen's model, so the lists reload with them, and the dialog closes.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // For kind 2 the target must be a FilterDialog. Every other kind falls to default and does
        // nothing.
        switch (this.kind) {
            case 2: {
                FilterDialog dialog = (FilterDialog) this.target;
                // The order is save, hand to the model, then close. The model gets the same
                // options that were just saved.
                dialog.displayOptions.save();
                ((FilterViewModel) dialog.viewModel.getValue()).updateDisplayOptions(dialog.displayOptions);
                dialog.dismiss();
                return;
            }
            default:
        }
    }
}
