package app.dialogs;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the activity's default factory, used when the shared view model does not yet exist.
 */
public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment $fragment;

    public ViewModelFactorySupplier(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory g = this.$fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(g, "requireActivity().defaultViewModelProviderFactory");
        return g;
    }
}
