/*
 * Supplies, on each a() call, the object g() returns on the result of Q() for the held fragment,
 * passing it to Intrinsics.e with a label naming the default view model provider factory first.
 */
package app.dialogs;

import androidx.lifecycle.x0_2;

import kb.Function0;
import lb.Intrinsics;
import lb.Lambda;

public final class ActivityViewModelFactorySupplier extends Lambda implements Function0 {
    public final androidx.fragment.app.p activity;

    public ActivityViewModelFactorySupplier(androidx.fragment.app.p fragment) {
        super(0);
        this.activity = fragment;
    }

    @Override
    public final Object a() {
        x0_2.b_2 factory = this.activity.Q().g();
        Intrinsics.e(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
