/*
 * Reacts to a full-screen ad's lifecycle for the remove-ads offer. When the ad shows, the stored
 * rewarded ad is cleared and MainActivity.unusedCount is set to 0. When the ad is dismissed, a
 * positive count grants a day without ads and closes the remove-ads dialog; otherwise the dialog's
 * watch button label is reset.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.callbacks2.AppPrefs;
import app.callbacks2.FormatUtils;
import app.databinding.RemoveAdsBinding;
import app.dialogs.RemoveAdsDialog;
import sk.talberel.videoandmusic.App;
import sk.talberel.videoandmusic.R;
import sk.talberel.videoandmusic.ui.activities.FlavorMainActivity;

public final class RemoveAdsCallback extends FullScreenContentCallback {
    public final FlavorMainActivity activity;

    public RemoveAdsCallback(FlavorMainActivity flavorMainActivity) {
        this.activity = flavorMainActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int count = MainActivity.unusedCount;
        MainActivity mainActivity = this.activity;
        // Because onAdShowedFullScreenContent sets the count to 0, this branch runs only if
        // something raises the count after the ad was shown.
        if (count > 0) {
            FormatUtils.showToast(mainActivity, R.string.ads_removed_24, 1);
            App app = App.instance;
            SharedPreferences prefs = AppPrefs.prefs;
            // 86400000 ms is 24 hours, stored as an absolute time: watching at time t stores t +
            // 86400000.
            AppPrefs.prefs.edit().putLong("ads_removed_until", System.currentTimeMillis() + 86400000).apply();
            mainActivity.onAdsRemoved();
            androidx.fragment.app.DialogFragment dialog = mainActivity.removeAdsDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }
        RemoveAdsDialog removeAdsDialog = mainActivity.removeAdsDialog();
        if (removeAdsDialog != null) {
            RemoveAdsBinding binding = removeAdsDialog.binding;
            if (binding != null) {
                binding.buttonWatchAd.setText(R.string.remove_ads_24);
            } else {
                // A dialog whose binding was never set throws UninitializedPropertyAccessException
                // here.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.activity.rewardedAd = null;
        boolean refreshOnResume = MainActivity.refreshOnResume;
        MainActivity.unusedCount = 0;
    }
}
