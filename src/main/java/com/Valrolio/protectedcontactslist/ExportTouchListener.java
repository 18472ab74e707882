/*
 * Export button handler on the Addnew screen: a press shows dbexppress, and a release restores
 * dbexp and opens the ExplorerExport file browser for a result with request code 0.
 */
package com.Valrolio.protectedcontactslist;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class ExportTouchListener implements View.OnTouchListener {
    final Addnew owner;

    ExportTouchListener(Addnew addnew) {
        this.owner = addnew;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.exportLayout.setBackgroundResource(R.drawable.dbexppress);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.exportLayout.setBackgroundResource(R.drawable.dbexp);
            Intent intent = new Intent(owner.context, ExplorerExport.class);
            owner.startActivityForResult(intent, 0);
        }
        // Consuming every event keeps the ACTION_UP of the gesture coming here.
        return true;
    }
}
