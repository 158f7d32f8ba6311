/*
 * Supplies the filter dialog's ViewModelLazy with the host activity's ViewModelStore. The
 * FilterViewModel therefore lives as long as the activity and is shared through that store; the
 * fragment must be attached when the lazy is resolved.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FilterStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}
