/*
 * Touch handler for noAdsLayout: a press shows the fltdelk background, and a release restores
 * fltdel and hides showAdsLayout.
 */
package com.Valrolio.protectedcontactslist;

import android.view.MotionEvent;
import android.view.View;

class DeleteTouchListener implements View.OnTouchListener {
    final ProtectedContactsList owner;

    DeleteTouchListener(ProtectedContactsList contactsList) {
        this.owner = contactsList;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.noAdsLayout.setBackgroundResource(R.drawable.fltdelk);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.noAdsLayout.setBackgroundResource(R.drawable.fltdel);
            owner.showAdsLayout.setVisibility(View.INVISIBLE);
        }
        // Returning true for every event keeps the ACTION_UP of the gesture coming to this
        // listener.
        return true;
    }
}
