/* Stand-in for Google Mobile Ads' RewardItem (not served here): the reward a rewarded ad grants;
 * the app reads nothing of it, so its amount and type are not kept. */
package com.google.android.gms.ads.rewarded;

public class RewardItem {

    public RewardItem(int amount, String type) {
    }
}
