package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import kotlin.jvm.internal.Intrinsics;
import sk.talberel.videoandmusic.ui.activities.VideoActivity;

/**
 * Gives touches to the gesture detector first and resets gesture state when the finger lifts.
 */
public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetectorCompat gestureDetector;
    public final VideoActivity activity;

    public GestureTouchListener(GestureDetectorCompat gestureDetectorCompat, VideoActivity videoActivity) {
        this.gestureDetector = gestureDetectorCompat;
        this.activity = videoActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = VideoActivity.zero;
        GestureDetectorCompat gestureDetector = this.gestureDetector;
        Intrinsics.checkNotNullParameter(gestureDetector, "$gestureDetector");
        VideoActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A consumed gesture skips the reset below.
        if (gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        } else if (motionEvent.getAction() != 1) {
            return false;
        } else {
            this$0.getPlayerViewModel().gestureInProgress.setValue(Boolean.FALSE);
            this$0.getPlayerViewModel().overlayVisible.setValue(Boolean.FALSE);
            // Returns false so the view still receives the lift.
            return false;
        }
    }
}
