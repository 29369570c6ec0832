// Stand-in for the Google Mobile Ads SDK (not served by any registry): only the members the app calls; nothing is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as the given width in dp, with the usual 50 dp anchored banner height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Fixed here; the SDK computes height.
        return new AdSize(width, 50);
    }
}
