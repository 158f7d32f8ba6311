/*
 * Zero-argument function that SubtitlesSearchDialog passes to ViewModelLazy. It returns the host
 * activity's default ViewModelProvider.Factory, so FilterViewModel is created by the activity's
 * factory.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchDialogFactoryProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public SearchDialogFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // requireActivity throws IllegalStateException when the fragment is not attached to an
      // activity.
      ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
      Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
      return factory;
   }
}
