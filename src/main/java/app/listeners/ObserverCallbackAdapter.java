/*
 * LiveData observer that passes every changed value to the wrapped Function1.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverCallbackAdapter implements Observer {
    public final int kind;
    public final Function1 callback;

    public ObserverCallbackAdapter(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object arg) {
        // Both kind values make the same call; a null callback fails the check before invoke.
        if (kind == 0) {
            Function1 function = callback;
            Intrinsics.checkNotNullParameter(function, "$tmp0");
            function.invoke(arg);
            return;
        }
        Function1 function = callback;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(arg);
    }
}
