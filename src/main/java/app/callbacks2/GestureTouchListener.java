package app.callbacks2;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.PlayerView;

import sk.talberel.videoandmusic.utils.FloatingVideoService;

public final class GestureTouchListener implements View.OnTouchListener {
    public final p0.g_2 gestureDetector;
    public final FloatingVideoService service;
    public final PlayerView playerView;

    public GestureTouchListener(final p0.g_2 gestureDetector, final FloatingVideoService service, final PlayerView playerView) {
        this.gestureDetector = gestureDetector;
        this.service = service;
        this.playerView = playerView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(@NonNull final View v, @NonNull final MotionEvent event) {
        var result = gestureDetector.a.a.onTouchEvent(event);
        if (!result && event.getAction() == MotionEvent.ACTION_UP) {
            if (!service.dragged) {
                if (!(playerView.C != null && playerView.C.e())) {
                    playerView.g(playerView.f());
                } else {
                    playerView.b();
                }
            } else {
                playerView.b();
            }
            service.dragged = false;
        }
        return result;
    }
}
