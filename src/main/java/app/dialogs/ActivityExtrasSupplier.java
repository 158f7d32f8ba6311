/*
 * Supplies, on each a() call, whatever h() returns on the result of Q() for the fragment held
 * since construction.
 */
package app.dialogs;

import kb.Function0;
import lb.Lambda;

public final class ActivityExtrasSupplier extends Lambda implements Function0 {
    public final androidx.fragment.app.p activity;

    public ActivityExtrasSupplier(androidx.fragment.app.p fragment) {
        super(0);
        this.activity = fragment;
    }

    @Override
    public final Object a() {
        return this.activity.Q().h();
    }
}
