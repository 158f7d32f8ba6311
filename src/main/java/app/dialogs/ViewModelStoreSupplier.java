package app.dialogs;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the activity's view model store, so the view model outlives this dialog and is shared.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment $fragment;

    public ViewModelStoreSupplier(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelStore l = this.$fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(l, "requireActivity().viewModelStore");
        return l;
    }
}
