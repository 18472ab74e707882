// Stand-in for Google Mobile Ads' banner AdView (not served on Maven Central): a plain View that
// layouts can hold; it serves no ad and reaches no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here, while the library requests an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
