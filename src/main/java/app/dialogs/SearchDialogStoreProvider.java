/*
 * Returns the host activity's ViewModelStore for ViewModelLazy, so the view model is kept in the
 * activity's store and outlives the dialog.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchDialogStoreProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public SearchDialogStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // Read on each invoke, not at construction, so the fragment must be attached by then.
      ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
      return store;
   }
}
