/*
 * Zero-argument function that chooses the ViewModelProvider.Factory for a lazily resolved owner.
 * It prefers the owner's g() result when the owner implements HasDefaultViewModelProviderFactory
 * and that result is not null, and otherwise calls g() on the held fragment. It shares the lazy
 * owner with the store and extras suppliers, so all three see one owner.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;
import kotlin.UnsafeLazyImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy lazyOwner;

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            factory = factoryOwner.g();
            // A null result here drops through to the fragment branch instead of being returned.
            if (factory != null) {
                return factory;
            }
        }

        // Fall back to the fragment's own default factory.
        factory = this.fragment.g();
        Intrinsics.e(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }

    public OwnerFactorySupplier(Fragment fragment, UnsafeLazyImpl lazyOwner) {
        super(0);
        this.fragment = fragment;
        this.lazyOwner = lazyOwner;
    }
}
