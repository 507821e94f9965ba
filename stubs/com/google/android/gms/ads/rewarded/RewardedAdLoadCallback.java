/* Stand-in for Google Mobile Ads' RewardedAdLoadCallback (not served here): result of a rewarded
 * load; onAdLoaded(RewardedAd) and onAdFailedToLoad(LoadAdError) are empty defaults (inherited
 * from AdLoadCallback). */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {

    public RewardedAdLoadCallback() {
    }
}
