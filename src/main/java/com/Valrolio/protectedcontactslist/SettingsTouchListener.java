package com.Valrolio.protectedcontactslist;

import android.view.MotionEvent;
import android.view.View;

class SettingsTouchListener implements View.OnTouchListener {
    final ProtectedContactsList owner;

    SettingsTouchListener(ProtectedContactsList contactsList) {
        this.owner = contactsList;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 0) {
            owner.settingsLayout.setBackgroundResource(R.drawable.setk);
        } else if (event.getAction() == 1) {
            owner.settingsLayout.setBackgroundResource(R.drawable.set);
            owner.showLayout.setVisibility(4);
            owner.showSettingsLayout.setVisibility(0);
        }
        return true;
    }
}
