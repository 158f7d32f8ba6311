package app.listeners;

import android.view.View;

import app.databinding.ItemFtpFileBinding;
import app.dialogs.FilterDialog;
import videos.update.FilterViewModel;

/**
 * Kind 1 is a tap on a file row of the FTP browser: it acts as the row's download button. Kind 2
 * is the Done button of the filter dialog: the chosen options are saved, handed to the main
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
        switch (this.kind) {
            case 1:
                ((ItemFtpFileBinding) this.target).button.performClick();
                return;
            case 2: {
                FilterDialog dialog = (FilterDialog) this.target;
                dialog.displayOptions.save();
                ((FilterViewModel) dialog.viewModel.getValue()).updateDisplayOptions(dialog.displayOptions);
                dialog.dismiss();
                return;
            }
            default:
        }
    }
}
