/*
 * Settings button handler: a release restores the background, hides showLayout and shows
 * showSettingsLayout, so the action panel gives way to the settings panel.
 */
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
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.settingsLayout.setBackgroundResource(R.drawable.setk);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.settingsLayout.setBackgroundResource(R.drawable.set);
            owner.showLayout.setVisibility(View.INVISIBLE);
            owner.showSettingsLayout.setVisibility(View.VISIBLE);
        }
        // Consuming every event keeps the ACTION_UP of the gesture coming here.
        return true;
    }
}
