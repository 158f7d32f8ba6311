/*
 * Routes a click to one of two targets chosen by kind. Kind 0 treats the target as a
 * RemoveAdsDialog: it dismisses the dialog first and then starts billing on its activity, if that
 * activity still exists. Any other kind treats the target as a FloatingVideoService and stops it.
 * The target is typed loosely as ComponentCallbacks, so the cast happens only at click time.
 */
package app.dialogs;

import android.content.ComponentCallbacks;
import android.view.View;

import app.listeners.MainActivity;
import sk.talberel.videoandmusic.utils.FloatingVideoService;

import java.lang.ref.WeakReference;

public final class DispatchingClickListener implements View.OnClickListener {
    // 0: buy button of the remove-ads dialog; anything else: close button of the floating video service
    public final int kind;
    /**
     * Must match kind: a target of the other type fails with ClassCastException on the first
     * click, and a null target fails Kotlin's null check.
     */
    public final ComponentCallbacks target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                RemoveAdsDialog dialog = (RemoveAdsDialog) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                WeakReference<MainActivity> weakReference = dialog.activityReference;
                // A null reference means onAttach never ran, and this is reported the way Kotlin
                // reports an unset lateinit property.
                if (weakReference == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activityReference");
                    throw null;
                }
                MainActivity mainActivity = weakReference.get();
                // The activity may already have been collected, and then the click only dismisses
                // the dialog.
                if (mainActivity != null) {
                    mainActivity.launchBillingFlow();
                }
                break;
            default:
                FloatingVideoService service = (FloatingVideoService) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service, "this$0");
                service.stopSelf();
                break;
        }
    }

    public DispatchingClickListener(ComponentCallbacks target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
