/*
 * Runs an export when the export button is released. It points the shared export directory at the
 * folder being browsed, exports, and refreshes the extension filter from the launching intent. It
 * then reloads the listing from the external storage root and toggles the soft keyboard.
 */
package com.Valrolio.protectedcontactslist;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

//Export button: exports, then reloads the storage directory listing
class ExplorerExportExportListener implements View.OnTouchListener {

    final ExplorerExport exporter;

    ExplorerExportExportListener(ExplorerExport exporter) {
        this.exporter = exporter;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.exporter.exportButton.setBackgroundResource(R.drawable.dbexppress);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
            this.exporter.exportButton.setBackgroundResource(R.drawable.dbexp);

            // This is set from the folder currently browsed, before exportDatabase is called;
            // exportDir is static, so every ExplorerExport shares it.
            ExplorerExport.exportDir = new File(this.exporter.storageDir, "");
            this.exporter.exportDatabase();

            Bundle bundleExtension = this.exporter.getIntent().getExtras();
            // Without an EXTENSIONS list in the intent, the filter built earlier stays in use.
            if( bundleExtension != null && bundleExtension.getStringArrayList("EXTENSIONS") != null) {
                this.exporter.extensions = bundleExtension.getStringArrayList("EXTENSIONS");
                this.exporter.extensionFilter = new ExplorerExportExtensionFilter(this);
            }

            this.exporter.storageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            this.exporter.loadDirectory(this.exporter.storageDir);
            ((InputMethodManager) this.exporter.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

        }
        return true;
    }

}
