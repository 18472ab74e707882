/*
 * Import button handler on the Addnew screen: a press shows dbimppress, and a release restores
 * dbimp and opens the ExplorerImport file browser for a result with request code 0.
 */
package com.Valrolio.protectedcontactslist;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class ImportTouchListener implements View.OnTouchListener {
    final Addnew owner;

    ImportTouchListener(Addnew addnew) {
        this.owner = addnew;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.importLayout.setBackgroundResource(R.drawable.dbimppress);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.importLayout.setBackgroundResource(R.drawable.dbimp);
            Intent intent = new Intent(owner.context, ExplorerImport.class);
            owner.startActivityForResult(intent, 0);
        }
        // Consuming every event keeps the ACTION_UP of the gesture coming here.
        return true;
    }
}
