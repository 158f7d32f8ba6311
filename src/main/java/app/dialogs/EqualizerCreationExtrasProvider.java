/*
 * Zero-argument function for the equalizer dialog's ViewModelLazy; each call returns the host
 * activity's default creation extras, and requireActivity throws if the fragment is not attached.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EqualizerCreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public EqualizerCreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
