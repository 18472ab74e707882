/*
 * Closes the exporter's confirm dialog without deleting anything.
 */
package com.Valrolio.protectedcontactslist;

import android.view.View;

//Cancel button on confirm dialog
class ExplorerExportCancelListener implements View.OnClickListener {

    final ExplorerExport exporter;

    ExplorerExportCancelListener(ExplorerExport exporter) {
        this.exporter = exporter;
    }
	
	@Override
	public void onClick(View v) {
		this.exporter.confirmDialog.dismiss();
		// Delete is disabled as well, so no file stays ready for deletion until the button is
		// enabled again.
		this.exporter.deleteButton.setEnabled(false);
	}
}
