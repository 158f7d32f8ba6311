/*
 * Passes each value of FoldersFragment's optionsLive to OptionsAction, which adjusts the
 * no-results text and the lists. The emitted value, null included, reaches the action unchanged.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FoldersOptionsObserver implements Observer {
    /**
     * Only selects a switch branch; every kind invokes the action the same way.
     */
    public final int kind;
    public final Function1 action;

    public FoldersOptionsObserver(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Function1 action = this.action;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                break;
            default:
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
        }
    }
}
