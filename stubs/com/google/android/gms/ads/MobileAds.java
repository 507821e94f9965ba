/* Stand-in for Google Mobile Ads' MobileAds (not served here): keeps the request configuration
 * and holds the AdServer every load goes through (public static field `server`, default
 * AdServer.NO_FILL, which never fills; tests alone may replace it — see AdServer). */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    /** Where every ad load goes. The shipped value never fills; tests may swap it. */
    public static volatile AdServer server = AdServer.NO_FILL;

    private static volatile RequestConfiguration requestConfiguration =
            new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        Log.i(NoFillAds.TAG, "Mobile ads initialized (stand-in, no fill); test devices "
                + requestConfiguration.testDeviceIds);
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("Null passed to setRequestConfiguration.");
        }
        requestConfiguration = configuration;
    }
}
