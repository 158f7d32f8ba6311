// Stand-in for the ad SDK (Google Mobile Ads): told when the user earned a rewarded ad's reward.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(Object rewardItem);
}
