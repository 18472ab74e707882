/*
 * Shows the portrait splash layout, starts loading an interstitial ad with SplashAdListener
 * attached, and runs SplashLoadTask; both receive this activity, so they can reach its
 * progressBar, progress counter and ad.
 */
package com.Valrolio.protectedcontactslist;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends Activity {
	InterstitialAd interstitialAd;
	int progress;
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		interstitialAd = new InterstitialAd(this);
		// The listener is attached before loadAd so no load callback can arrive without it.
		interstitialAd.setAdListener(new SplashAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		new SplashLoadTask(this).execute();
	}
}
