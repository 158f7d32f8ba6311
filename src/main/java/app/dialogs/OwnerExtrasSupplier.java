/*
 * Zero-argument function that picks the CreationExtras for a lazily resolved view model owner. It
 * uses the owner's own h() result when the owner implements HasDefaultViewModelProviderFactory and
 * that result is not null; otherwise it uses the empty extras. Reading the lazy value resolves the
 * owner on first use, and later calls reuse it.
 */
package app.dialogs;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.UnsafeLazyImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerExtrasSupplier extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras;
        if (factoryOwner != null) {
            extras = factoryOwner.h();
            // A null from h() also falls through to the empty default.
            if (extras != null) {
                return extras;
            }
        }

        // Owner offers no extras of its own.
        extras = CreationExtras.Empty.INSTANCE;
        return extras;
    }

    public OwnerExtrasSupplier(UnsafeLazyImpl lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }
}
