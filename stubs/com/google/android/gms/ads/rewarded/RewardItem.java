// Stand-in for the ad SDK (Google Mobile Ads): the reward a rewarded ad gives.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
