/*
 * Zero-argument function that returns the hosting activity's default ViewModelProvider.Factory,
 * fetched on every call. VideoOptionsDialog uses it for its activity-scoped FilterViewModel.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoOptionsFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        // requireActivity() throws IllegalStateException when the fragment is not attached to an
        // activity.
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

    public VideoOptionsFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
