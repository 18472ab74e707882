/*
 * Turns the help screen's mail area into a touch button. Press shows the pressed image, and
 * release restores it and opens a chooser for writing a mail to a fixed address with a fixed
 * subject.
 */
package com.Valrolio.protectedcontactslist;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

class HelpEmailListener implements View.OnTouchListener {

    final Help helpScreen;

    HelpEmailListener(Help help) {
        this.helpScreen = help;
    }
	
	public boolean onTouch(View view, MotionEvent motionEvent)
	{
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
		{
            this.helpScreen.mailLayout.setBackgroundResource(R.drawable.mailk);
		}
		else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
		{
            this.helpScreen.mailLayout.setBackgroundResource(R.drawable.mail);
			
			// SENDTO with a mailto URI limits the chooser to apps that handle mail addresses.
			Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "support@example.com", null));
			intent.putExtra("android.intent.extra.SUBJECT", "ProtectedContactsList");
			intent.putExtra("android.intent.extra.TEXT", "");
			helpScreen.startActivity(Intent.createChooser(intent, "Send email..."));
			
		}
		
		return true;
	}
}
