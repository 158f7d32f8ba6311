/*
 * Supplies, on each a() call, the object l() returns on the result of Q() for the held fragment,
 * passing it to Intrinsics.e with a label naming the view model store first.
 */
package app.dialogs;

import androidx.lifecycle.z0_2;

import kb.Function0;
import lb.Intrinsics;
import lb.Lambda;

public final class ActivityViewModelStoreSupplier extends Lambda implements Function0 {
    public final androidx.fragment.app.p activity;

    public ActivityViewModelStoreSupplier(androidx.fragment.app.p fragment) {
        super(0);
        this.activity = fragment;
    }

    @Override
    public final Object a() {
        z0_2 store = this.activity.Q().l();
        Intrinsics.e(store, "requireActivity().viewModelStore");
        return store;
    }
}
