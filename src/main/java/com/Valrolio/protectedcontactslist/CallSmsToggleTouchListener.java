/*
 * Touch handler for the call/SMS button. A press shows the pressed background. A release restores
 * the background and makes showLayout visible; the call, SMS and settings listeners hide that
 * panel again when they are used.
 */
package com.Valrolio.protectedcontactslist;

import android.view.MotionEvent;
import android.view.View;

class CallSmsToggleTouchListener implements View.OnTouchListener {
    final ProtectedContactsList owner;

    CallSmsToggleTouchListener(ProtectedContactsList contactsList) {
        this.owner = contactsList;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.callSettingsLayout.setBackgroundResource(R.drawable.callsmsk);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.callSettingsLayout.setBackgroundResource(R.drawable.callsms);
            owner.showLayout.setVisibility(View.VISIBLE);
        }
        // Consuming every event keeps the ACTION_UP of the gesture coming to this listener.
        return true;
    }
}
