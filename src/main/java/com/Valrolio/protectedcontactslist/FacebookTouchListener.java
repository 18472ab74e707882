/*
 * Press feedback and link opening for one help-screen control: a press shows the pressed
 * background, and a release restores the normal one and asks the system to view the help screen's
 * siteUrl.
 */
package com.Valrolio.protectedcontactslist;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

class FacebookTouchListener implements View.OnTouchListener {

    final Help helpScreen;

    FacebookTouchListener(Help help) {
        this.helpScreen = help;
    }
	
	public boolean onTouch(View view, MotionEvent motionEvent)
	{
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
		{
            this.helpScreen.facebookLayout.setBackgroundResource(R.drawable.facek);
		}
		else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
		{
            this.helpScreen.facebookLayout.setBackgroundResource(R.drawable.face);
			// The action string is the standard view action, so whichever app handles the URL's
			// scheme opens it.
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.helpScreen.siteUrl));
			this.helpScreen.startActivity(intent);
		}
		
		return true;
	}
}
