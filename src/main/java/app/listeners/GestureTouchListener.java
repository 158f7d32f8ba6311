/*
 * Touch handler for the video screen that offers each event to a gesture detector first. When the
 * detector does not consume an ACTION_UP, the gesture state is ended by setting the player view
 * model's gestureInProgress and overlayVisible to false.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import kotlin.jvm.internal.Intrinsics;
import sk.talberel.videoandmusic.ui.activities.VideoActivity;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetectorCompat gestureDetector;
    public final VideoActivity activity;

    public GestureTouchListener(GestureDetectorCompat gestureDetectorCompat, VideoActivity videoActivity) {
        this.gestureDetector = gestureDetectorCompat;
        this.activity = videoActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetectorCompat gestureDetector = this.gestureDetector;
        Intrinsics.checkNotNullParameter(gestureDetector, "$gestureDetector");
        VideoActivity videoActivity = this.activity;
        Intrinsics.checkNotNullParameter(videoActivity, "this$0");
        // A consumed event returns true, so the reset below is skipped for it.
        if (gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        } else if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            // Any non-UP event the detector ignored returns false, leaving it to the view's own
            // handling.
            return false;
        } else {
            // Reached only for an ACTION_UP the detector did not consume; false is still returned
            // so the view also sees the lift.
            videoActivity.getPlayerViewModel().gestureInProgress.setValue(Boolean.FALSE);
            videoActivity.getPlayerViewModel().overlayVisible.setValue(Boolean.FALSE);
            return false;
        }
    }
}
