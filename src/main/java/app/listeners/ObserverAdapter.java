/*
 * Adapter usable both as a LiveData observer and as a ListenerGroup listener, with the meaning of
 * target depending on which method is called. As an observer, target is a Function1 that receives
 * each changed value; as a listener, target is a PlaybackImpl whose current state is handed to the
 * Playback.Listener passed in.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import functions.Function1;
import kotlinrt.Intrinsics;
import playback.Playback;
import playback.PlaybackImpl;
import playerutil.ListenerGroup;

public final class ObserverAdapter implements Observer<Object>, ListenerGroup.Listener {
    public final int kind;
    public final Object target;

    public ObserverAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Both kinds forward the value unchanged to the function, so kind does not change the
        // outcome here.
        if (kind != 0) {
            Function1 function1 = (Function1) target;
            Intrinsics.checkNotNullParameter(function1, "$tmp0");
            function1.invoke(value);
        } else {
            Function1 function1 = (Function1) target;
            Intrinsics.checkNotNullParameter(function1, "$tmp0");
            function1.invoke(value);
        }
    }

    @Override
    public final void onResult(Object v) {
        // Called once per listener in the group; each gets the model's state as it is at that
        // moment.
        PlaybackImpl model = (PlaybackImpl) target;
        Playback.Listener op = (Playback.Listener) v;
        op.onStateChanged(
                model.state);
    }
}
