/*
 * Touch handler for the floating player view. A gesture detector sees every event first. On a
 * release the detector did not consume, the service's dragged flag decides what happens: after a
 * drag the controller is only hidden, and after a plain tap it flips between shown and hidden.
 */
package app.callbacks2;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.exoplayer2.ui.PlayerView;

import sk.talberel.videoandmusic.utils.FloatingVideoService;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetectorCompat gestureDetector;
    public final FloatingVideoService service;
    public final PlayerView playerView;

    public GestureTouchListener(final GestureDetectorCompat gestureDetector, final FloatingVideoService service, final PlayerView playerView) {
        this.gestureDetector = gestureDetector;
        this.service = service;
        this.playerView = playerView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(@NonNull final View v, @NonNull final MotionEvent event) {
        // The detector's verdict is also the return value, so an event it ignores is reported as
        // unhandled.
        var result = gestureDetector.onTouchEvent(event);
        if (!result && event.getAction() == MotionEvent.ACTION_UP) {
            if (!service.dragged) {
                if (!playerView.isControllerVisible()) {
                    playerView.showController();
                } else {
                    playerView.hideController();
                }
            } else {
                // A release that ends a drag hides the controls rather than opening them.
                playerView.hideController();
            }
            // Cleared on each unconsumed release, so the next touch starts as a tap.
            service.dragged = false;
        }
        return result;
    }
}
