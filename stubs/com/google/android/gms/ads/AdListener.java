// Stand-in for Google Mobile Ads' AdListener (not served on Maven Central).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
