/*
 * Supplies the view model factory on demand. a() obtains it through g() on the object returned by
 * the fragment's Q(), at the moment it is called.
 */
package app.dialogs;

import androidx.lifecycle.x0_2;

import lb.h_2;

public final class ViewModelFactorySupplier extends lb.i_2 implements kb.a_2 {
    public final androidx.fragment.app.p $fragment;

    public ViewModelFactorySupplier(androidx.fragment.app.p fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object a() {
        x0_2.b_2 g = this.$fragment.Q().g();
        h_2.e(g, "requireActivity().defaultViewModelProviderFactory");
        return g;
    }
}
