/* Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not served here): result of an
 * interstitial load; onAdLoaded(InterstitialAd) and onAdFailedToLoad(LoadAdError) are empty
 * defaults (inherited from AdLoadCallback). */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {

    public InterstitialAdLoadCallback() {
    }
}
