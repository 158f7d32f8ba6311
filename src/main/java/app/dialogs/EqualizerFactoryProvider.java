/*
 * Zero-argument function for the equalizer dialog's ViewModelLazy. Each call returns the host
 * activity's default ViewModelProvider.Factory, so the PlayerViewModel is created the way the
 * activity would create it; requireActivity throws when the fragment is not attached.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EqualizerFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public EqualizerFactoryProvider(Fragment fragment) {
        // Arity 0, matching Function0's invoke, which takes no arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
