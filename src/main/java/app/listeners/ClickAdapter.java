/*
 * Click listener serving two kinds of target: with kind 0 the target is a VideoActivity and a
 * click acts as a back press; any other kind treats the target as a RemoveAdsDialog whose watch-ad
 * button starts loading a rewarded ad.
 */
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
            // kind and target must match; a kind of 0 with a target that is not a VideoActivity
            // fails this cast.
            ComponentActivity videoActivity = (VideoActivity) target;
            Intrinsics.checkNotNullParameter(videoActivity, "this$0");
            videoActivity.getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        // The button first shows the loading text, then the ad is requested from the MainActivity
        // held weakly by the dialog; if that activity is already gone, only the text changes.
        RemoveAdsDialog dialog = (RemoveAdsDialog) target;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        RemoveAdsBinding binding = dialog.binding;
        // A binding or activity reference that was never set ends in an uninitialized-property
        // exception below instead of being skipped.
        if (binding != null) {
            binding.buttonWatchAd.setText(R.string.loading_ad);
            Reference reference = dialog.activityReference;
            if (reference != null) {
                MainActivity mainActivity = (MainActivity) reference.get();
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
