/*
 * Back button handler for the Addnew screen: a press shows the pressed background, and a release
 * restores it and finishes the activity without setting any result here.
 */
package com.Valrolio.protectedcontactslist;

import android.view.MotionEvent;
import android.view.View;

class CancelTouchListener implements View.OnTouchListener {
    final Addnew owner;

    CancelTouchListener(Addnew addnew) {
        this.owner = addnew;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.backLayout.setBackgroundResource(R.drawable.dgbkk);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.backLayout.setBackgroundResource(R.drawable.dgbk);
            owner.finish();
        }
        return true;
    }
}
