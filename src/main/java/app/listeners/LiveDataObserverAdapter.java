/*
 * Adapts a one-argument function to an androidx.lifecycle.d0 callback by passing each received
 * value to listener.
 */
package app.listeners;

import app.ui.callbacks.FoldersFragment;
import sk.talberel.videoandmusic.ui.activities.VideoActivity;

public final class LiveDataObserverAdapter implements androidx.lifecycle.d0 {
    public final int kind;
    public final kb.l_2 listener;

    @Override // androidx.lifecycle.d0
    public final void g(Object obj) {
        // Both kinds forward obj to listener in the same way; kind changes only which static field
        // is read first.
        switch (this.kind) {
            case 0: {
                int zero = VideoActivity.zero;
                kb.l_2 tmp0 = this.listener;
                lb.h_2.f(tmp0, "$tmp0");
                tmp0.b(obj);
                return;
            }
            default: {
                int sourceId = FoldersFragment.SOURCE_ID;
                kb.l_2 tmp02 = this.listener;
                lb.h_2.f(tmp02, "$tmp0");
                tmp02.b(obj);
                return;
            }

        }
    }

    public LiveDataObserverAdapter(int kind, kb.l_2 listener) {
        this.kind = kind;
        this.listener = listener;
    }
}
