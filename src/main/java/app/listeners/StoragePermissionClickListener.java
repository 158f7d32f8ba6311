/*
 * Click handler that takes a screenshot in the video activity, checking the legacy storage write
 * permission first on older Android versions.
 */
package app.listeners;

import android.os.Build;
import android.view.View;

import com.karumi.dexter.Dexter;

import kotlin.jvm.internal.Intrinsics;
import sk.talberel.videoandmusic.ui.activities.VideoActivity;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final VideoActivity activity;

    public StoragePermissionClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoActivity videoActivity = activity;
        Intrinsics.checkNotNullParameter(videoActivity, "this$0");

        // From Android 10 (Q) on, no permission is requested before the screenshot; below it,
        // Dexter checks WRITE_EXTERNAL_STORAGE and reports to the activity's permissionListener
        // instead of takeScreenshot being called here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            videoActivity.takeScreenshot();
        } else {
            Dexter.withContext(videoActivity)
                    .withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .withListener(videoActivity.permissionListener)
                    .check();
        }
    }
}
