/*
 * Drives the exporter's delete button by touch: press shows the pressed image, and release
 * restores the normal image and opens the confirm dialog.
 */
package com.Valrolio.protectedcontactslist;

import android.view.MotionEvent;
import android.view.View;

//Delete button
class ExplorerExportDeleteListener implements View.OnTouchListener {

    final ExplorerExport exporter;

    ExplorerExportDeleteListener(ExplorerExport exporter) {
        this.exporter = exporter;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.exporter.deleteButton.setBackgroundResource(R.drawable.btndlgdellpress);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
            this.exporter.deleteButton.setBackgroundResource(R.drawable.btndlgdell);
            // Nothing is deleted here; the deletion waits for the confirm dialog.
            this.exporter.showConfirmDialog();
        }
        // Returning true takes every touch event, so the view's ordinary click handling does not
        // run for this button.
        return true;
    }
}
