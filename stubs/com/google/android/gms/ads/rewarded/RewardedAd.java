/* Stand-in for Google Mobile Ads' RewardedAd (not served here): a loaded rewarded ad. load() goes
 * through MobileAds.server, which in the shipped code never fills (the callback gets
 * onAdFailedToLoad "No fill" on the main looper), so no reward is ever earned. Abstract with a
 * public constructor so a test's AdServer can hand out its own ad whose show() earns. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {

    private FullScreenContentCallback fullScreenContentCallback;

    public RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback loadCallback) {
        if (context == null || adUnitId == null || adRequest == null || loadCallback == null) {
            throw new IllegalArgumentException("Context, ad unit id, request and callback are required.");
        }
        MobileAds.server.loadRewarded(context, adUnitId, adRequest, loadCallback);
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener);

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }
}
