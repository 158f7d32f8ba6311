/*
 * Zero-argument function with two modes chosen by its constructor. With a fragment, it returns
 * requireActivity()'s default creation extras; otherwise it returns what the wrapped supplier
 * yields, cast to ViewModelStoreOwner.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerSupplier extends Lambda implements Function0 {
    public final Function0 ownerSupplier;
    public final Fragment $fragment;

    @Override
    public final Object invoke() {
        // The fragment mode is checked first. The OwnerSupplier constructor leaves $fragment null,
        // so an instance built that way always runs the wrapped supplier.
        if (this.$fragment != null) {
            return this.$fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
        return (ViewModelStoreOwner) this.ownerSupplier.invoke();
    }

    public ViewModelOwnerSupplier(OwnerSupplier ownerSupplier) {
        super(0);
        this.ownerSupplier = ownerSupplier;
        this.$fragment = null;
    }

    /**
     * Supplies the activity's creation extras, matching the activity-scoped store.
     */
    public ViewModelOwnerSupplier(Fragment fragment) {
        super(0);
        this.$fragment = fragment;
        this.ownerSupplier = null;
    }
}
