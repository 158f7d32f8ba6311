package app.dialogs;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Casts the supplied object to a store owner; anything else fails with a cast exception.
 */
public final class ViewModelOwnerSupplier extends Lambda implements Function0 {
    public final Function0 ownerSupplier;
    /** Set instead of ownerSupplier: the fragment whose activity's creation extras are supplied. */
    public final androidx.fragment.app.Fragment $fragment;

    @Override
    public final Object invoke() {
        return this.ownerSupplier != null ? (ViewModelStoreOwner) this.ownerSupplier.invoke() : this.$fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public ViewModelOwnerSupplier(OwnerSupplier ownerSupplier) {
        super(0);
        this.ownerSupplier = ownerSupplier;
        this.$fragment = null;
    }

    /**
     * Supplies the activity's creation extras, matching the activity-scoped store.
     */
    public ViewModelOwnerSupplier(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.ownerSupplier = null;
        this.$fragment = fragment;
    }
}
