package viewmodels;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.listeners.MainActivity;

/**
 * Counts the reward of a watched rewarded ad; RemoveAdsCallback spends it when the ad closes.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Static, so the count outlives the activity instance that showed the ad.
        MainActivity.unusedCount++;
    }
}
