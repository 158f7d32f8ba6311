/*
 * Zero-argument function that, on every call, asks the held fragment's Q() result for h().
 * PlaylistDialogFragment uses it as the extras supplier for PlaylistViewModel.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddToPlaylistExtrasSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment.Q().h();
    }

    public AddToPlaylistExtrasSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
