/*
 * Turns the help screen's paint area into a touch button that, on release, restores its normal
 * image and opens paintUrl with a VIEW intent.
 */
package com.Valrolio.protectedcontactslist;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

class HelpLinkListener implements View.OnTouchListener {

    final Help helpScreen;

    HelpLinkListener(Help help) {
        this.helpScreen = help;
    }
	
	public boolean onTouch(View view, MotionEvent motionEvent)
	{
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
		{
            this.helpScreen.paintLayout.setBackgroundResource(R.drawable.paintk);
		}
		else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
		{
            this.helpScreen.paintLayout.setBackgroundResource(R.drawable.paint);
			
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.helpScreen.paintUrl));
			// Unlike the mail listener, no chooser is built here; the platform resolves the URL
			// directly.
			this.helpScreen.startActivity(intent);
			
		}
		
		return true;
	}
	
	
}
