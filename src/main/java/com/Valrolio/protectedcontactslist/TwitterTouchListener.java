/*
 * Press feedback and link opening for another help-screen control: a press shows the pressed
 * background, and a release restores the normal one and starts a view intent for the help screen's
 * twitterUrl.
 */
package com.Valrolio.protectedcontactslist;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

class TwitterTouchListener implements View.OnTouchListener {

    final Help helpScreen;

    TwitterTouchListener(Help help) {
        this.helpScreen = help;
    }
	
	public boolean onTouch(View view, MotionEvent motionEvent)
	{
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
		{
            this.helpScreen.twitterLayout.setBackgroundResource(R.drawable.twitk);
		}
		else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
		{
            this.helpScreen.twitterLayout.setBackgroundResource(R.drawable.twit);
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.helpScreen.twitterUrl));
			this.helpScreen.startActivity(intent);
		}
		
		// Every event is consumed, so the press and release always reach this listener and never
		// the view's default handling.
		return true;
	}
}
