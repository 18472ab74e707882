/*
 * Confirms a deletion from the exporter's dialog when the touch is released. Only a pending file
 * ending in .pcst is deleted, and the listing is then rebuilt from the external storage root. Any
 * other file only gets a message.
 */
package com.Valrolio.protectedcontactslist;

import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.io.File;

//confirm dialog button (confirm deletion)
class ExplorerExportConfirmListener implements View.OnTouchListener {

    final ExplorerExport exporter;

    ExplorerExportConfirmListener(ExplorerExport exporter) {
        this.exporter = exporter;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.exporter.confirmButton.setBackgroundResource(R.drawable.btndlgdellpress);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
            this.exporter.confirmButton.setBackgroundResource(R.drawable.btndlgdell);
            // The extension check is case sensitive, so a name ending in .PCST takes the else
            // branch and is not deleted.
            if(this.exporter.pendingFile.getName().endsWith(".pcst")) {
                // The success toast shows only if the file was removed.
                boolean deleted = this.exporter.pendingFile.delete();
                this.exporter.nameInput.setText("");
                Bundle bundleExtension = this.exporter.getIntent().getExtras();
                // The extensions and filter are replaced only when the intent carries an
                // EXTENSIONS list; otherwise the earlier ones stay in effect for the reload.
                if( bundleExtension != null && bundleExtension.getStringArrayList("EXTENSIONS") != null) {
                    this.exporter.extensions = bundleExtension.getStringArrayList("EXTENSIONS");
                    this.exporter.extensionFilter = new ExplorerExportDeleteFilter(this);
                }
                // Browsing restarts at the external storage root, not at the folder the deleted
                // file was in.
                this.exporter.storageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                this.exporter.loadDirectory(this.exporter.storageDir);

                this.exporter.confirmDialog.dismiss();

                if (deleted) {
                    Toast.makeText(ExplorerExport.context, ProtectedContactsList.fileDeleteMsg, Toast.LENGTH_LONG).show();
                }
            } else {
                this.exporter.confirmDialog.dismiss();
                Toast.makeText(ExplorerExport.context, ProtectedContactsList.bannerMsg, Toast.LENGTH_LONG).show();
            }
            // Both branches end with delete disabled, so it stays off until something enables it
            // again.
            this.exporter.deleteButton.setEnabled(false);
        }
        return true;
    }
}
