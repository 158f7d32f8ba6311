package app.dialogs;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Casts the supplied object to a store owner; anything else fails with a cast exception.
 */
public final class ViewModelOwnerSupplier extends Lambda implements Function0 {
    public final Function0 ownerSupplier;

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerSupplier.invoke();
    }

    public ViewModelOwnerSupplier(OwnerSupplier ownerSupplier) {
        super(0);
        this.ownerSupplier = ownerSupplier;
    }
}
