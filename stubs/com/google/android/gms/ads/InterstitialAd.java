// Stand-in for Google Mobile Ads' InterstitialAd (not served on Maven Central): it serves no ad
// and reaches no network, so it is never loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        // Always false here, while the library gives true once an ad has loaded.
        return false;
    }

    public void show() {
    }
}
