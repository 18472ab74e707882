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
        if (event.getAction() == 0) {
            owner.callSettingsLayout.setBackgroundResource(R.drawable.callsmsk);
        } else if (event.getAction() == 1) {
            owner.callSettingsLayout.setBackgroundResource(R.drawable.callsms);
            owner.showLayout.setVisibility(0);
        }
        return true;
    }
}
