/*
 * Keeps the floating player's top control bar in step with the ExoPlayer controller. VISIBLE shows
 * the bar. Any other state, INVISIBLE included, hides it with GONE, so it takes no layout space.
 */
package app.callbacks2;

import android.view.View;

import sk.talberel.videoandmusic.utils.FloatingVideoService;

public final class ControlsVisibilityListener implements com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener {
    public final FloatingVideoService service;

    public ControlsVisibilityListener(final FloatingVideoService service) {
        this.service = service;
    }

    @Override
    public final void onVisibilityChange(final int state) {
        service.binding.controlsTop.setVisibility(state == View.VISIBLE ? View.VISIBLE : View.GONE);
    }
}
