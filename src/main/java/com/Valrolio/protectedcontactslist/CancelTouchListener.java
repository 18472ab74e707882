package com.Valrolio.protectedcontactslist;

import android.view.MotionEvent;
import android.view.View;

class CancelTouchListener implements View.OnTouchListener {
    final Addnew owner;

    CancelTouchListener(Addnew addnew) {
        this.owner = addnew;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 0) {
            owner.backLayout.setBackgroundResource(R.drawable.dgbkk);
        } else if (event.getAction() == 1) {
            owner.backLayout.setBackgroundResource(R.drawable.dgbk);
            owner.finish();
        }
        return true;
    }
}
