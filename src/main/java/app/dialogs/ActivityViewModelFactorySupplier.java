package app.dialogs;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default factory, which constructs FilterViewModel when the store holds
 * none yet.
 */
public final class ActivityViewModelFactorySupplier extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment activity;

    public ActivityViewModelFactorySupplier(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.activity = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
