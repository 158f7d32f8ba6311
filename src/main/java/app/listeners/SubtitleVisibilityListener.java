/*
 * Keeps the video screen's overlay in step with the player controls. When the controls appear or
 * hide, the top and bottom content, the bottom scrim and the progress layout follow them, and the
 * subtitle bottom padding is recomputed. The lock button follows too unless the screen is locked.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.ui.SubtitleView;

import kotlin.jvm.internal.Intrinsics;
import sk.talberel.videoandmusic.ui.activities.VideoActivity;

public final class SubtitleVisibilityListener implements com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener {

    public final VideoActivity activity;
    public final View videoContentBottom;
    public final View bottomScrim;
    public final View progressLayout;
    public final ImageView buttonLock;


    public SubtitleVisibilityListener(
            VideoActivity activity,
            View videoContentBottom,
            View bottomScrim,
            View progressLayout,
            ImageView buttonLock
    ) {
        this.activity = activity;
        this.videoContentBottom = videoContentBottom;
        this.bottomScrim = bottomScrim;
        this.progressLayout = progressLayout;
        this.buttonLock = buttonLock;
    }

    @Override
    public final void onVisibilityChange(int visibility) {
        VideoActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Only VISIBLE counts as shown; any other value hides the overlay views with GONE.
        boolean visible = visibility == View.VISIBLE;

        View videoContentTop = activity.getBinding().videoContentTop;
        Intrinsics.checkNotNullExpressionValue(videoContentTop, "binding.videoContentTop");
        videoContentTop.setVisibility(visible ? View.VISIBLE : View.GONE);

        videoContentBottom.setVisibility(visible ? View.VISIBLE : View.GONE);
        bottomScrim.setVisibility(visible ? View.VISIBLE : View.GONE);
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);

        SubtitleView subtitleView = activity.getBinding().playerView.getSubtitleView();
        if (subtitleView != null) {
            // The padding fraction is taken from the activity again on every change, whether the
            // controls were shown or hidden.
            subtitleView.setBottomPaddingFraction(activity.getSubtitlePaddingFraction());
        }

        // While the screen is locked, control changes leave the lock button's visibility as it is.
        if (!activity.locked) {
            buttonLock.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
