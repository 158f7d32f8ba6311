/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding each emitted value to
 * it unchanged. The kind switch does not change the result: kind 0 and every other kind both
 * null-check the function and then invoke it with the value.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.videoandmusic.ui.activities.FtpServerListActivity;
import sk.talberel.videoandmusic.ui.activities.VideoPlaylistListActivity;

public final class PlaylistOrFtpObserver implements Observer {
    public final int kind;
    public final Function1 function;

    public PlaylistOrFtpObserver(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                int i = FtpServerListActivity.DEFAULT_INDEX;
                Function1 tmp0 = this.function;
                // checkNotNullParameter throws NullPointerException naming $tmp0 if the function
                // is null.
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            default:
                int i2 = VideoPlaylistListActivity.defaultId;
                Function1 tmp02 = this.function;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                tmp02.invoke(obj);
                return;
        }
    }
}
