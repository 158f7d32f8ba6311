/*
 * Zero-argument function that returns the ViewModelProvider.Factory reached through the held
 * fragment's Q().g(), fetched again on every call rather than cached. PlaylistDialogFragment
 * passes it as the factory supplier when it sets up PlaylistViewModel.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddToPlaylistFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.fragment.Q().g();
        Intrinsics.e(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

    public AddToPlaylistFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
