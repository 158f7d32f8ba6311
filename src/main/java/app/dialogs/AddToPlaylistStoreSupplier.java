/*
 * Zero-argument function that returns the ViewModelStore reached through the held fragment's
 * Q().l(), fetched anew on each call. PlaylistDialogFragment uses it as the store supplier for
 * PlaylistViewModel, next to the matching extras and factory suppliers.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddToPlaylistStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        ViewModelStore store = this.fragment.Q().l();
        Intrinsics.e(store, "requireActivity().viewModelStore");
        return store;
    }

    public AddToPlaylistStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
