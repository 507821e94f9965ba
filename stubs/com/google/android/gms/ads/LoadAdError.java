/* Stand-in for Google Mobile Ads' LoadAdError (not served here): the error an ad load reports
 * (the stand-in's no-fill reply is "No fill."). */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
