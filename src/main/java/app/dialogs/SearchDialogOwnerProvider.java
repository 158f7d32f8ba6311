package app.dialogs;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity-level value that the lazy view model lookup takes as its second provider.
 */
public final class SearchDialogOwnerProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public SearchDialogOwnerProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
   }
}
