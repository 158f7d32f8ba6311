/*
 * On any click, calls X(false, false) on the stored TransferDialogFragment; the clicked view is
 * not used, and COMPANION is read into an unused local.
 */
package app.dialogs;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
   public final TransferDialogFragment dialog;

   public DismissClickListener(TransferDialogFragment dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      int companion = TransferDialogFragment.COMPANION;
      DialogFragment dialog = this.dialog;
      Intrinsics.f(dialog, "this$0");
      dialog.X(false, false);
   }
}
