/* Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (not served here): told when the
 * user earns the reward of a rewarded ad. One method, so Kotlin lambdas convert to it. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
