/*
 * Turns the help screen's tubeLayout into a touch button: down shows the pressed image, and up
 * restores the normal one and opens youtubeUrl through a VIEW intent.
 */
package com.Valrolio.protectedcontactslist;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

class HelpWebsiteListener implements View.OnTouchListener {

    final Help helpScreen;

    HelpWebsiteListener(Help help) {
        this.helpScreen = help;
    }
	
	public boolean onTouch(View view, MotionEvent motionEvent)
	{
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
		{
            this.helpScreen.tubeLayout.setBackgroundResource(R.drawable.tubek);
		}
		else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
		{
            this.helpScreen.tubeLayout.setBackgroundResource(R.drawable.tube);
			
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.helpScreen.youtubeUrl));
			this.helpScreen.startActivity(intent);
			
		}
		
		// Returning true consumes the whole gesture, so the layout gets no ordinary click from it.
		return true;
	}
}
