/*
 * Call button handler. On release it hides showLayout, sets initState to 1 and dials selectedPhone
 * directly with an ACTION_CALL intent built by toTelUri. Without CALL_PHONE permission it calls
 * requestCallPermission instead. A press only swaps the background.
 */
package com.Valrolio.protectedcontactslist;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;

class CallTouchListener implements View.OnTouchListener {
    final ProtectedContactsList owner;

    CallTouchListener(ProtectedContactsList contactsList) {
        this.owner = contactsList;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.callLayout.setBackgroundResource(R.drawable.callk);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.callLayout.setBackgroundResource(R.drawable.call);
            owner.showLayout.setVisibility(View.INVISIBLE);
            owner.initState = 1;
            // ACTION_CALL places the call without asking the user and throws a SecurityException
            // if the permission is missing, so the permission is checked before the intent is
            // started.
            if (owner.checkSelfPermission("android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                owner.requestCallPermission();
            } else {
                Intent intent = new Intent("android.intent.action.CALL", owner.toTelUri(owner.selectedPhone));
                owner.startActivity(intent);
            }
        }
        return true;
    }
}
