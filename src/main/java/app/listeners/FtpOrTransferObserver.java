/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each emitted value to it
 * unchanged. The kind field picks a branch, but kind 0 and every other kind do the same work.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FtpOrTransferObserver implements Observer {
    public final int kind;
    public final Function1 function;

    public FtpOrTransferObserver(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 tmp0 = this.function;
                // checkNotNullParameter throws NullPointerException naming $tmp0 if the stored
                // function is null, before anything is invoked.
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            default:
                Function1 tmp02 = this.function;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                tmp02.invoke(obj);
                return;
        }
    }
}
