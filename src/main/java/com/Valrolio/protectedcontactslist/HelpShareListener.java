/*
 * Turns the help screen's share area into a touch button. Release restores its image and opens a
 * plain-text share chooser whose text is a store page address ending in this app's package name.
 */
package com.Valrolio.protectedcontactslist;

import android.support.v4.app.ShareCompat;
import android.view.MotionEvent;
import android.view.View;

class HelpShareListener implements View.OnTouchListener {

    final Help helpScreen;

    HelpShareListener(Help help) {
        this.helpScreen = help;
    }
	
	public boolean onTouch(View view, MotionEvent motionEvent)
	{
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
		{
            // Only the pressed image appears on down; nothing is shared until the finger lifts.
            this.helpScreen.shareAppLayout.setBackgroundResource(R.drawable.tubeik);
		}
		else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
		{
            this.helpScreen.shareAppLayout.setBackgroundResource(R.drawable.tubei);
			
			// Share with
			ShareCompat.IntentBuilder.from(this.helpScreen)
			.setType("text/plain")
			.setChooserTitle("Chooser title")
			.setText("http://play.google.com/store/apps/details?id=" + this.helpScreen.getPackageName())
			.startChooser();
			
		}
		return true;
	}
}
