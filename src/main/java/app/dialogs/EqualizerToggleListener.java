package app.dialogs;

import android.view.View;
import android.widget.CompoundButton;

import app.databinding.EqualizerBinding;
import lb.h_2;
import model.EqualizerHolder;

/**
 * Turns the equalizer on or off; the mask over the controls is shown while disabled so the sliders
 * look inactive.
 */
public final class EqualizerToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EqualizerDialog dialog;

    public EqualizerToggleListener(EqualizerDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = EqualizerDialog.BASE_VALUE;
        EqualizerDialog equalizerDialog = this.dialog;
        h_2.f(equalizerDialog, "this$0");
        EqualizerBinding equalizerBinding = equalizerDialog.binding;
        if (equalizerBinding != null) {
            View view = equalizerBinding.mask;
            h_2.e(view, "binding.mask");
            // 0 is View.VISIBLE and 8 is View.GONE: unchecked shows the mask.
            view.setVisibility(!isChecked ? 0 : 8);
            EqualizerHolder equalizerHolder2 = equalizerDialog.equalizerModel;
            if (equalizerHolder2 != null) {
                equalizerHolder2.enabled = isChecked;
                // The enabled flag is set before it is applied, so the equalizer reads the new
                // state.
                equalizerHolder2.applyEnabled();
                EqualizerHolder equalizerHolder3 = equalizerDialog.equalizerModel;
                if (equalizerHolder3 == null) {
                    h_2.j("equalizerModel");
                    throw null;
                }
                // Refresh follows the change so stored state matches the equalizer.
                equalizerHolder3.refresh();
                return;
            }
            h_2.j("equalizerModel");
            throw null;
        }
        h_2.j("binding");
        throw null;
    }
}
