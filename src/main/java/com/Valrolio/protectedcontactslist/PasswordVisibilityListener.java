package com.Valrolio.protectedcontactslist;

import android.view.MotionEvent;
import android.view.View;

class PasswordVisibilityListener implements View.OnTouchListener {
    final ProtectedContactsList owner;

    PasswordVisibilityListener(ProtectedContactsList contactsList) {
        this.owner = contactsList;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 0) {
            owner.showPassLayout.setBackgroundResource(R.drawable.pshowk);
            owner.passwordEdit.setInputType(144);
        } else if (event.getAction() == 1) {
            owner.showPassLayout.setBackgroundResource(R.drawable.pshow);
            owner.passwordEdit.setInputType(129);
        }
        return true;
    }
}
