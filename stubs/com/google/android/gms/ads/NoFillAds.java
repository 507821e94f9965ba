/* Part of the stand-in for Google Mobile Ads (not served here): the no-fill reply of the shipped
 * AdServer. It posts onAdFailedToLoad(LoadAdError "No fill.") on the main looper, as a real
 * network callback would arrive. Package-private. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

final class NoFillAds {

    static final String TAG = "Ads";

    private NoFillAds() {
    }

    static void fail(final String kind, final String adUnitId, final AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "No fill for " + kind + " ad" + (adUnitId != null ? " " + adUnitId : ""));
                if (callback != null) {
                    callback.onAdFailedToLoad(new LoadAdError("No fill."));
                }
            }
        });
    }
}
