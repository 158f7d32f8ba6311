/*
 * Starts a subscription from MainActivity. The click hides the subscribe prompt through the view
 * model, disables the clicked button with FormatUtils.disableView, and then runs SubscribeAction
 * on the activity.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;

import app.callbacks2.FormatUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SubscribeClickListener implements View.OnClickListener {
    public final Button button;
    public final MainActivity owner;

    public SubscribeClickListener(MainActivity mainActivity, Button button) {
        this.owner = mainActivity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.owner;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Button permissionButton = this.button;
        Intrinsics.checkNotNullParameter(permissionButton, "$this_apply");
        // setValue must run on the main thread, which holds here because click listeners are
        // called there; observers of subscribeVisible receive false.
        mainActivity.getViewModel().subscribeVisible.setValue(Boolean.FALSE);
        FormatUtils.disableView(permissionButton);
        mainActivity.runAction(SubscribeAction.INSTANCE);
    }
}
