/*
 * Press-and-hold reveal for the password field: while the button is held, the field shows plain
 * text and the button shows pshowk. On release the field returns to masked text input and the
 * button to pshow.
 */
package com.Valrolio.protectedcontactslist;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

class PasswordVisibilityListener implements View.OnTouchListener {
    final ProtectedContactsList owner;

    PasswordVisibilityListener(ProtectedContactsList contactsList) {
        this.owner = contactsList;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.showPassLayout.setBackgroundResource(R.drawable.pshowk);
            owner.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.showPassLayout.setBackgroundResource(R.drawable.pshow);
            owner.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Consuming ACTION_DOWN is what keeps ACTION_UP coming here, so the field is masked again
        // when the finger lifts.
        return true;
    }
}
