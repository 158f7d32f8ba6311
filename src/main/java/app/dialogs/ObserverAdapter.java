/*
 * LiveData observer that wraps a Kotlin one-argument function: each onChanged call passes the new
 * value to that function and drops its return value. FilterDialog builds it with kind 0 for the
 * folder display flag.
 */
package app.dialogs;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverAdapter implements Observer {
    /**
     * Stored at construction and switched on in onChanged; both branches make the same call.
     */
    public final int kind;
    public final Function1 function;

    public ObserverAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Every kind forwards the new value to its callback
        switch (this.kind) {
            case 0: {
                this.function.invoke(obj);
                return;
            }
            default: {
                this.function.invoke(obj);
                return;
            }
        }
    }
}
