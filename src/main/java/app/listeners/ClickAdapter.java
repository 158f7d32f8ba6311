package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import java.lang.ref.Reference;

import app.databinding.RemoveAdsBinding;
import app.dialogs.RemoveAdsDialog;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.videoandmusic.R;
import sk.talberel.videoandmusic.ui.activities.VideoActivity;

public final class ClickAdapter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            ComponentActivity this_ = (VideoActivity) target;
            int i = VideoActivity.zero;
            Intrinsics.checkNotNullParameter(this_, "this$0");
            this_.getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        RemoveAdsDialog this_2 = (RemoveAdsDialog) target;
        int i2 = RemoveAdsDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this_2, "this$0");
        RemoveAdsBinding binding = this_2.binding;
        if (binding != null) {
            // The button shows a loading label before the rewarded ad is requested.
            binding.buttonWatchAd.setText(R.string.loading_ad);
            Reference reference = this_2.activityReference;
            if (reference != null) {
                MainActivity mainActivity = (MainActivity) reference.get();
                // If the activity has already been collected nothing is loaded and the label stays
                // as loading.
                if (mainActivity != null) {
                    mainActivity.loadRewardedAd();
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("activityReference");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
