/*
 * Handles the equalizer on/off switch. It shows or hides a mask view, stores the flag on the
 * dialog's holder, then calls applyEnabled and refresh on the holder in that order. Both the
 * dialog's binding and its holder must be set before the switch fires, or an
 * uninitialized-property exception is thrown.
 */
package app.dialogs;

import android.view.View;
import android.widget.CompoundButton;

import app.databinding.EqualizerBinding;
import kotlin.jvm.internal.Intrinsics;
import model.EqualizerHolder;

public final class EqualizerToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EqualizerDialog dialog;

    public EqualizerToggleListener(EqualizerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EqualizerDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        EqualizerBinding binding = dialog.binding;
        if (binding != null) {
            View mask = binding.mask;
            Intrinsics.checkNotNullExpressionValue(mask, "binding.mask");
            // Unchecked shows the mask.
            mask.setVisibility(!isChecked ? View.VISIBLE : View.GONE);
            EqualizerHolder holder = dialog.equalizerModel;
            if (holder != null) {
                // The flag is stored before applyEnabled and refresh run.
                holder.enabled = isChecked;
                holder.applyEnabled();
                // The holder is read from the dialog again rather than reusing holder, so it is
                // null-checked a second time before refresh.
                EqualizerHolder currentHolder = dialog.equalizerModel;
                if (currentHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("equalizerModel");
                    throw null;
                }
                currentHolder.refresh();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("equalizerModel");
            throw null;
        }
        // Reached when the switch changes before the dialog's binding is assigned.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
