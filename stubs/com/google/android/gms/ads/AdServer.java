/* Stand-in for Google Mobile Ads (not served here): the one seam through which every ad load of
 * this stand-in goes. MobileAds.server holds the AdServer in use; its default, AdServer.NO_FILL,
 * never fills: each load reports onAdFailedToLoad with LoadAdError code 3 "No fill", posted on
 * the main looper like a network callback, and a banner stays empty.
 *
 * Test seam: a test (and only a test) may set MobileAds.server to its own AdServer, overriding
 * just the loads it needs (the others keep the no-fill default), e.g. loadRewarded calling
 * callback.onAdLoaded(new RewardedAd() { public void show(Activity a, OnUserEarnedRewardListener l)
 * { l.onUserEarnedReward(new RewardItem(1, "reward")); getFullScreenContentCallback()
 * .onAdDismissedFullScreenContent(); } }), and restore MobileAds.server = AdServer.NO_FILL after. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public interface AdServer {

    /** The shipped server: no ad ever fills. */
    AdServer NO_FILL = new AdServer() {
    };

    default void loadInterstitial(Context context, String adUnitId, AdRequest request,
                                  InterstitialAdLoadCallback callback) {
        NoFillAds.fail("interstitial", adUnitId, callback);
    }

    default void loadRewarded(Context context, String adUnitId, AdRequest request,
                              RewardedAdLoadCallback callback) {
        NoFillAds.fail("rewarded", adUnitId, callback);
    }

    default void loadBanner(AdView view, AdRequest request) {
        NoFillAds.fail("banner", null, null);
    }
}
