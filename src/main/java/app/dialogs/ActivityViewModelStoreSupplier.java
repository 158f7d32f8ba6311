package app.dialogs;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity-level ViewModelStore named in the check, which decides which
 * FilterViewModel instance is shared.
 */
public final class ActivityViewModelStoreSupplier extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment activity;

    public ActivityViewModelStoreSupplier(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.activity = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = this.activity.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}
