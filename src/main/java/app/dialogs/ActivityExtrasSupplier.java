package app.dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's creation extras used when FilterViewModel is first built.
 */
public final class ActivityExtrasSupplier extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment activity;

    public ActivityExtrasSupplier(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.activity = fragment;
    }

    @Override
    public final Object invoke() {
        return this.activity.requireActivity().getDefaultViewModelCreationExtras();
    }
}
