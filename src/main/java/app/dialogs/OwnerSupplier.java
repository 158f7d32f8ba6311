/*
 * Zero-argument function that returns the held fragment itself on every call;
 * PlaylistDialogFragment wraps it in ViewModelOwnerSupplier to act as the view model owner.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment;
    }

    public OwnerSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
