package app.dialogs;

/**
 * Adapts a one-argument callback to a LiveData observer, passing each emitted value straight
 * through.
 */
public final class LiveDataObserver implements androidx.lifecycle.Observer {
    public final kotlin.jvm.functions.Function1 callback;

    public LiveDataObserver(kotlin.jvm.functions.Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        int defaultValue = FolderPickerDialog.DEFAULT_VALUE;
        kotlin.jvm.functions.Function1 function1 = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
