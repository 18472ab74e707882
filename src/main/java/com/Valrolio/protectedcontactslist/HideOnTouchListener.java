/*
 * Hides hintLayout as soon as a touch begins on the attached view.
 */
package com.Valrolio.protectedcontactslist;

import android.view.MotionEvent;
import android.view.View;

class HideOnTouchListener implements View.OnTouchListener {
    final ProtectedContactsList owner;

    HideOnTouchListener(ProtectedContactsList contactsList) {
        this.owner = contactsList;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.hintLayout.setVisibility(View.INVISIBLE);
        }
        // Returning false leaves the event to the view's own handling, such as focusing a text
        // field.
        return false;
    }
}
