/*
 * Click handler that flips the player's subtitle view between visible and gone and stores the new
 * state in the player view model.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import sk.talberel.videoandmusic.ui.activities.VideoActivity;

public final class SubtitleToggleClickListener implements View.OnClickListener {
    public final VideoActivity activity;

    public SubtitleToggleClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoActivity videoActivity = activity;
        Intrinsics.checkNotNullParameter(videoActivity, "this$0");
        View subtitleView = videoActivity.getBinding().playerView.getSubtitleView();
        // When the player has no subtitle view, nothing changes and the stored flag is not
        // updated.
        if (subtitleView != null) {
            // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE; VISIBLE becomes
            // GONE.
            subtitleView.setVisibility(!(subtitleView.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
            // The flag is read back from the view after the change, so it matches what is on
            // screen.
            videoActivity.getPlayerViewModel().subtitlesEnabled.setValue(subtitleView.getVisibility() == View.VISIBLE);
        }
    }
}
