/*
 * Zero-argument function that resolves the shared lazy owner, casts it to ViewModelStoreOwner and
 * returns its l() result.
 */
package app.dialogs;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;
import kotlin.UnsafeLazyImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreSupplier extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    @Override
    public final Object invoke() {
        // The lazy owner is built on the first getValue and reused afterwards, both here and in
        // the sibling suppliers built on the same instance.
        ViewModelStore store = ((ViewModelStoreOwner) this.lazyOwner.getValue()).l();
        Intrinsics.e(store, "owner.viewModelStore");
        return store;
    }

    public OwnerStoreSupplier(UnsafeLazyImpl lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }
}
