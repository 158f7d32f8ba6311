/*
 * Flips the player view model's locked flag each time the view is clicked.
 */
package app.listeners;

import android.view.View;

import sk.talberel.videoandmusic.ui.activities.VideoActivity;

public final class ToggleLiveDataClickListener implements View.OnClickListener {
    public final VideoActivity activity;

    public ToggleLiveDataClickListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoActivity videoActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoActivity, "this$0");
        androidx.lifecycle.MutableLiveData<Boolean> liveData = videoActivity.getPlayerViewModel().locked;
        Boolean current = liveData.getValue();
        // A null value counts as false, so the first click sets locked to true; setValue needs the
        // main thread, which is where clicks arrive.
        liveData.setValue(!(current == null ? Boolean.FALSE : current));
    }
}
