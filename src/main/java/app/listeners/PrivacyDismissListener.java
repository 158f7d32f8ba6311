/*
 * Records on the privacy activity that its dialog was dismissed.
 */
package app.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import sk.talberel.videoandmusic.ui.activities.AcceptPrivacyActivity;

public final class PrivacyDismissListener implements DialogInterface.OnDismissListener {
    public final AcceptPrivacyActivity activity;

    public PrivacyDismissListener(AcceptPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AcceptPrivacyActivity privacyActivity = activity;
        Intrinsics.checkNotNullParameter(privacyActivity, "this$0");
        // PrivacyAcceptClickListener reads this flag to skip enabling cookies and analytics after
        // a dismissal.
        privacyActivity.dismissed = true;
    }
}
