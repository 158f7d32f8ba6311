package app.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Passes each value a LiveData emits to a Kotlin function; kind tells the call sites apart (1 is
 * the filter dialog's sort highlight).
 */
public final class LiveDataObserver implements Observer<Object> {
    public final int kind;
    public final Function1 function;

    public LiveDataObserver(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * kind is not read here. Every value, including null, is passed to the function unchanged.
     */
    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
