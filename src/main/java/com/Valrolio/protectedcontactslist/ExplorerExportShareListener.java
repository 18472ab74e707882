/*
 * Drives the exporter's share button by touch, swapping its background between the pressed and
 * normal images and calling the exporter's shareFile on release.
 */
package com.Valrolio.protectedcontactslist;

import android.view.MotionEvent;
import android.view.View;

//Share button
class ExplorerExportShareListener implements View.OnTouchListener {

    final ExplorerExport exporter;

    ExplorerExportShareListener(ExplorerExport exporter) {
        this.exporter = exporter;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Down only swaps in the pressed image, and the share runs on release.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.exporter.shareButton.setBackgroundResource(R.drawable.btnsharek);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
            this.exporter.shareButton.setBackgroundResource(R.drawable.btnshare);
            this.exporter.shareFile();
        }
        // Returning true keeps the whole touch stream here, so a separate click listener on this
        // view would not fire.
        return true;
    }
}
