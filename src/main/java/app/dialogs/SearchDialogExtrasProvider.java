package app.dialogs;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's creation extras, so the shared view model is built as the activity would.
 */
public final class SearchDialogExtrasProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public SearchDialogExtrasProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   /**
    * This runs when the view model is first requested, and requireActivity throws if the fragment
    * is not attached by then.
    */
   @Override
   public final Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
   }
}
