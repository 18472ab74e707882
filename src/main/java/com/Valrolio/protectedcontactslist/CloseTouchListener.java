/*
 * Drives the help screen's close control by touch: a press swaps the back layout to its pressed
 * background, and a release restores the normal one and finishes the help screen.
 */
package com.Valrolio.protectedcontactslist;

import android.view.MotionEvent;
import android.view.View;

class CloseTouchListener implements View.OnTouchListener {

    final Help helpScreen;

    CloseTouchListener(Help help) {
        this.helpScreen = help;
    }
	
	public boolean onTouch(View view, MotionEvent motionEvent)
	{
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
		{
            this.helpScreen.backLayout.setBackgroundResource(R.drawable.closek);
		}
		else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
		{
            this.helpScreen.backLayout.setBackgroundResource(R.drawable.close);
			this.helpScreen.finish();
		}
		
		// Returning true marks every event handled, so the view's own touch handling never runs.
		return true;
	}
}
