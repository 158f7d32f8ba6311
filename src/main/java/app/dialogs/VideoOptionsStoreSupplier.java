/*
 * Zero-argument function that returns the hosting activity's ViewModelStore, so view models
 * created through it belong to the activity and not to the fragment.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoOptionsStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        // Must run while the fragment is attached; otherwise requireActivity() throws.
        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }

    public VideoOptionsStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
