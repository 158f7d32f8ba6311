/*
 * Zero-argument function that returns the hosting activity's default creation extras, read anew on
 * each call. VideoOptionsDialog pairs it with the activity store and factory suppliers.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoOptionsExtrasSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public VideoOptionsExtrasSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
