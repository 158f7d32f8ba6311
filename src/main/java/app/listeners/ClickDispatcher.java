/*
 * Routes a view click by kind to one of two targets: kind 0 treats target as a VideoActivity, and
 * any other kind treats it as a FilterDialog.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.dialogs.FilterDialog;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.videoandmusic.ui.activities.VideoActivity;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Decides both the branch in onClick and how target is cast; a target of the wrong type throws
     * ClassCastException on click.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                VideoActivity videoActivity = (VideoActivity) this.target;
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                // Runs onDelayedClick on the main thread 250 ms later, not at once; each click
                // posts its own callback, so two quick clicks run it twice.
                new Handler(Looper.getMainLooper()).postDelayed(videoActivity::onDelayedClick, 250L);
                return;
            }
            default:
                FilterDialog filterDialog = (FilterDialog) this.target;
                Intrinsics.checkNotNullParameter(filterDialog, "this$0");
                // Flips onlyMedia on each click: true becomes false, and false becomes true.
                filterDialog.displayOptions.setOnlyMedia(!filterDialog.displayOptions.getOnlyMedia());
        }
    }
}
