package app.listeners;

import android.view.View;
import android.widget.Button;

import app.callbacks2.FormatUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the subscribe prompt, disables the button to stop repeat taps, and then starts the
 * subscribe action.
 */
public final class SubscribeClickListener implements View.OnClickListener {
    public final Button button;
    public final MainActivity owner;

    public SubscribeClickListener(MainActivity mainActivity, Button button) {
        this.owner = mainActivity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        MainActivity this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Button this_apply = this.button;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        boolean refreshOnResume = MainActivity.refreshOnResume;
        // Hidden through the view model so the prompt stays hidden when observers redraw it.
        this$0.getViewModel().subscribeVisible.setValue(Boolean.FALSE);
        FormatUtils.disableView(this_apply);
        this$0.runAction(SubscribeAction.INSTANCE);
    }
}
