package app.dialogs;

import android.view.View;
import android.widget.CompoundButton;

import app.databinding.EqualizerBinding;
import kotlin.jvm.internal.Intrinsics;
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
        EqualizerDialog equalizerDialog = this.dialog;
        Intrinsics.checkNotNullParameter(equalizerDialog, "this$0");
        EqualizerBinding equalizerBinding = equalizerDialog.binding;
        if (equalizerBinding != null) {
            View view = equalizerBinding.mask;
            Intrinsics.checkNotNullExpressionValue(view, "binding.mask");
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
                    Intrinsics.throwUninitializedPropertyAccessException("equalizerModel");
                    throw null;
                }
                // Refresh follows the change so stored state matches the equalizer.
                equalizerHolder3.refresh();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("equalizerModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
