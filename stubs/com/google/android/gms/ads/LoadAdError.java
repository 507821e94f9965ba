/* Stand-in for Google Mobile Ads' LoadAdError (not served here): the error an ad load reports
 * (the stand-in's no-fill reply is code 3, "No fill."). */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
