/*
 * Touch handler for the add button on the contacts screen. A press swaps in the pressed
 * background. A release restores the normal background, hides the settings panel and sets
 * initState to 0. It then either asks for storage permission or opens Addnew for a result with
 * request code 0.
 */
package com.Valrolio.protectedcontactslist;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;

class AddTouchListener implements View.OnTouchListener {
    final ProtectedContactsList owner;

    AddTouchListener(ProtectedContactsList contactsList) {
        this.owner = contactsList;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.newLayout.setBackgroundResource(R.drawable.addk);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.newLayout.setBackgroundResource(R.drawable.add);
            owner.showSettingsLayout.setVisibility(View.INVISIBLE);
            owner.initState = 0;
            // Addnew starts only when write-storage permission is already granted. Without it,
            // this release only runs the permission request.
            if (owner.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                owner.requestStoragePermission();
            } else {
                owner.newIntent = new Intent(owner.context, Addnew.class);
                owner.startActivityForResult(owner.newIntent, 0);
            }
        }
        // Returning true consumes every event, so the gesture's later events, including ACTION_UP,
        // keep reaching this listener.
        return true;
    }
}
