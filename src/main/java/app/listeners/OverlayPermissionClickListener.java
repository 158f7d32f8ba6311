/*
 * On a dialog click, opens the system screen where the user can allow this app to draw over other
 * apps. It goes through the activity's launcher, so the outcome returns to the activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import sk.talberel.videoandmusic.ui.activities.VideoActivity;

public final class OverlayPermissionClickListener implements DialogInterface.OnClickListener {
    public final VideoActivity activity;

    public OverlayPermissionClickListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        VideoActivity videoActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoActivity, "this$0");
        // Uri.fromParts builds a "package:" URI with this app's package name, so the settings
        // screen opens on this app's entry rather than on the full list.
        videoActivity.launcher.launch(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.fromParts("package", videoActivity.getPackageName(), null)));
    }
}
