/*
 * When the splash screen's interstitial ad is closed, loads a new ad request so another ad can be
 * ready for the next show.
 */
package com.Valrolio.protectedcontactslist;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class SplashAdListener extends AdListener {
    final Splash owner;

    SplashAdListener(Splash splash) {
        this.owner = splash;
    }

    @Override
    public void onAdClosed() {
        owner.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
