/* Stand-in for Google Mobile Ads' AdView (not served here): a banner container. loadAd hands the
 * request to MobileAds.server; the shipped server never fills, so the banner stays empty. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        if (adRequest == null) {
            throw new IllegalArgumentException("AdRequest cannot be null.");
        }
        MobileAds.server.loadBanner(this, adRequest);
    }
}
