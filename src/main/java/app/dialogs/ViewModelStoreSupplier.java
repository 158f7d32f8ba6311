/*
 * Supplies the view model store on demand. a() returns l() of the object returned by the
 * fragment's Q(), so the store is read when needed rather than at construction.
 */
package app.dialogs;

import androidx.lifecycle.z0_2;

import lb.h_2;

public final class ViewModelStoreSupplier extends lb.i_2 implements kb.a_2 {
    public final androidx.fragment.app.p $fragment;

    public ViewModelStoreSupplier(androidx.fragment.app.p fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object a() {
        z0_2 l = this.$fragment.Q().l();
        h_2.e(l, "requireActivity().viewModelStore");
        return l;
    }
}
