/*
 * Sets up the screen for adding a contact. It inflates the addnew layout, locks portrait
 * orientation, requests a banner ad, finds the name and number inputs, and attaches a touch
 * listener to each of four layouts: import, export, save and cancel. Every listener is built with
 * this activity, and the fields are package-private, so code in the same package can reach the
 * inputs, contactDb and cipher through it.
 */
package com.Valrolio.protectedcontactslist;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Addnew extends Activity {
	Context context;
	RelativeLayout importLayout;
	EditText nameEdit;
	EditText numberEdit;
	RelativeLayout addLayout;
	RelativeLayout backLayout;
	RelativeLayout exportLayout;
	ContactRecord newContact;
	/**
	 * Created when the activity object is constructed, before onCreate runs, with the activity
	 * passed in as its context.
	 */
	ContactDatabase contactDb = new ContactDatabase(this);
	DesCipher cipher = new DesCipher();
	private AdView adView;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addnew);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		context = this;
		adView = (AdView) findViewById(R.id.adView);
		adView.setVisibility(View.VISIBLE);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("YOUR_TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);
		addLayout = (RelativeLayout) findViewById(R.id.layadd);
		backLayout = (RelativeLayout) findViewById(R.id.laybak);
		importLayout = (RelativeLayout) findViewById(R.id.layimp);
		exportLayout = (RelativeLayout) findViewById(R.id.layexp);
		nameEdit = (EditText) findViewById(R.id.editname);
		numberEdit = (EditText) findViewById(R.id.editnmbr);
		importLayout.setOnTouchListener(new ImportTouchListener(this));
		exportLayout.setOnTouchListener(new ExportTouchListener(this));
		addLayout.setOnTouchListener(new SaveTouchListener(this));
		backLayout.setOnTouchListener(new CancelTouchListener(this));
	}
}
