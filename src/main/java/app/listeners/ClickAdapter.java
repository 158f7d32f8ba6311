package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import java.lang.ref.Reference;

import databinding.DialogAdOfferBinding;
import dialogs.AdOfferDialog;
import kotlinrt.Intrinsics;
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
            this_.mOnBackPressedDispatcher.onBackPressed();
            return;
        }
        AdOfferDialog this_2 = (AdOfferDialog) target;
        int i2 = AdOfferDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this_2, "this$0");
        DialogAdOfferBinding binding = this_2.binding;
        if (binding != null) {
            // The button shows a loading label before the rewarded ad is requested.
            binding.button.setText(R.string.loading_ad);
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
