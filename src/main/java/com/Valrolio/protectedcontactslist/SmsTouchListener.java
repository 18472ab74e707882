/*
 * SMS button handler. On release it hides showLayout, sets initState to 1 and starts a VIEW intent
 * typed "vnd.android-dir/mms-sms", with selectedPhone in the "address" extra. That opens a
 * messaging app to compose a message to the number. No permission check is made here because this
 * code sends nothing itself.
 */
package com.Valrolio.protectedcontactslist;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class SmsTouchListener implements View.OnTouchListener {
    final ProtectedContactsList owner;

    SmsTouchListener(ProtectedContactsList contactsList) {
        this.owner = contactsList;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.smsLayout.setBackgroundResource(R.drawable.smsk);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.smsLayout.setBackgroundResource(R.drawable.sms);
            owner.showLayout.setVisibility(View.INVISIBLE);
            owner.initState = 1;
            Intent send = new Intent("android.intent.action.VIEW");
            send.setType("vnd.android-dir/mms-sms");
            send.putExtra("address", owner.selectedPhone);
            owner.startActivity(send);
        }
        return true;
    }
}
