package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import sk.talberel.videoandmusic.ui.activities.VideoActivity;

/**
 * Gives touches to the gesture detector first and resets gesture state when the finger lifts.
 */
public final class GestureTouchListener implements View.OnTouchListener {
    public final p0.g_2 gestureDetector;
    public final VideoActivity activity;

    public GestureTouchListener(p0.g_2 gestureDetectorCompat, VideoActivity videoActivity) {
        this.gestureDetector = gestureDetectorCompat;
        this.activity = videoActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = VideoActivity.zero;
        p0.g_2 gestureDetector = this.gestureDetector;
        Intrinsics.checkNotNullParameter(gestureDetector, "$gestureDetector");
        VideoActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A consumed gesture skips the reset below.
        if (gestureDetector.a.a.onTouchEvent(motionEvent)) {
            return true;
        } else if (motionEvent.getAction() != 1) {
            return false;
        } else {
            this$0.getPlayerViewModel().gestureInProgress.k(Boolean.FALSE);
            this$0.getPlayerViewModel().overlayVisible.k(Boolean.FALSE);
            // Returns false so the view still receives the lift.
            return false;
        }
    }
}
