package app.dialogs;

/**
 * Supplies the activity as the owner, matching the activity-scoped store.
 */
public final class ViewModelOwnerSupplier extends lb.i_2 implements kb.a_2 {
    public final androidx.fragment.app.p $fragment;

    public ViewModelOwnerSupplier(androidx.fragment.app.p fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object a() {
        return this.$fragment.Q().h();
    }
}
