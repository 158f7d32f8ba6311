/*
 * LiveData observer that FoldersFragment uses to pass each FoldersState from the switch-mapped
 * options LiveData to DisplayUpdater.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin function to a LiveData observer. Both branches forward the value to the action
 * unchanged.
 */
public final class FoldersFragmentObserver implements Observer {
    /**
     * Only selects a switch branch; 0 and any other value behave the same.
     */
    public final int kind;
    public final Function1 action;

    public FoldersFragmentObserver(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Function1 action = this.action;
        switch (kind) {
            case 0:
                // The action is checked on each change rather than at construction, so a null
                // action throws NullPointerException only when a value arrives.
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                break;
            default:
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
        }
    }
}
