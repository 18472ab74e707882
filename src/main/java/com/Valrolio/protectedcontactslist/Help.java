/*
 * Builds the about screen. It inflates the abb layout, locks portrait, reads five link strings
 * from resources through loadUrls, requests a banner ad, shows the app version, and attaches a
 * touch listener to each of seven layouts. Each listener is built with this activity. loadUrls
 * runs before they are attached, so the package-visible URL fields are already filled when any
 * touch arrives.
 */
package com.Valrolio.protectedcontactslist;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Help extends Activity {

	RelativeLayout backLayout, mailLayout, tubeLayout, shareAppLayout,
			paintLayout, facebookLayout, twitterLayout;
	private AdView adView;
	private String versionLabel;
	private TextView versionText;
	private Context context;
	
	String siteUrl;
	String twitterUrl;
	String youtubeUrl;
	String paintUrl;
	private String youtubeIntroUrl;

	private void loadUrls(){
		siteUrl = getString(R.string.kidsurl);
		twitterUrl = getString(R.string.strtwit);
		youtubeUrl = getString(R.string.strtube);
		paintUrl = getString(R.string.spaint);
		youtubeIntroUrl = getString(R.string.strtubei);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.abb);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		context = this;
		backLayout = (RelativeLayout) findViewById(R.id.laybk);
		mailLayout = (RelativeLayout) findViewById(R.id.laymail);
		tubeLayout = (RelativeLayout) findViewById(R.id.laytube);
		shareAppLayout = (RelativeLayout) findViewById(R.id.layappshr);
		paintLayout = (RelativeLayout) findViewById(R.id.laypaint);
		facebookLayout = (RelativeLayout) findViewById(R.id.layface);
		twitterLayout = (RelativeLayout) findViewById(R.id.laytwit);
		versionText = (TextView) findViewById(R.id.txtvers);
		loadUrls();
		
		adView = (AdView) findViewById(R.id.adView);
		adView.setVisibility(View.VISIBLE);
		// Builds a fresh request on every onCreate, registering the emulator as a test device.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("YOUR_TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);
		try {
			// Prefixes the installed versionName, so version 1.2 shows as " v 1.2"; if the package
			// lookup fails, the text view keeps the text from its layout.
			versionLabel = " v "
					+ getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			versionText.setText(versionLabel);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		shareAppLayout.setOnTouchListener(new HelpShareListener(this));
		tubeLayout.setOnTouchListener(new HelpWebsiteListener(this));
		mailLayout.setOnTouchListener(new HelpEmailListener(this));
		paintLayout.setOnTouchListener(new HelpLinkListener(this));
		facebookLayout.setOnTouchListener(new FacebookTouchListener(this));
		twitterLayout.setOnTouchListener(new TwitterTouchListener(this));
		backLayout.setOnTouchListener(new CloseTouchListener(this));
	}

}
