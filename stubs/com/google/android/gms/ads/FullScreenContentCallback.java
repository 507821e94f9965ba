/* Stand-in for Google Mobile Ads' FullScreenContentCallback (not served here): events of a shown
 * full-screen ad; every method is an empty default. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public FullScreenContentCallback() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
