/*
 * Adapts a one-argument callback to a lifecycle observer: each value passed to g goes straight to
 * the callback's b.
 */
package app.dialogs;

public final class LiveDataObserver implements androidx.lifecycle.d0 {
    public final kb.l_2 callback;

    public LiveDataObserver(kb.l_2 function1) {
        this.callback = function1;
    }

    @Override
    public final void g(Object obj) {
        int defaultValue = SubtitlesDownloadDialog.DEFAULT_VALUE;
        kb.l_2 function1 = this.callback;
        lb.h_2.f(function1, "$tmp0");
        function1.b(obj);
    }
}
