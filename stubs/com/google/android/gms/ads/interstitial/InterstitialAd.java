/* Stand-in for Google Mobile Ads' InterstitialAd (not served here): a loaded full-screen ad.
 * load() goes through MobileAds.server, which in the shipped code never fills (the callback
 * gets onAdFailedToLoad "No fill" on the main looper). Abstract with a public constructor so a
 * test's AdServer can hand out its own ad implementing show(). */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

public abstract class InterstitialAd {

    private FullScreenContentCallback fullScreenContentCallback;

    public InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        if (context == null || adUnitId == null || adRequest == null || loadCallback == null) {
            throw new IllegalArgumentException("Context, ad unit id, request and callback are required.");
        }
        MobileAds.server.loadInterstitial(context, adUnitId, adRequest, loadCallback);
    }

    public abstract void show(Activity activity);

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }
}
