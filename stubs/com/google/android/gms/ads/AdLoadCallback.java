/* Stand-in for Google Mobile Ads' AdLoadCallback (not served here): the common base of the load
 * callbacks; both methods are empty defaults. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public AdLoadCallback() {
    }

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
