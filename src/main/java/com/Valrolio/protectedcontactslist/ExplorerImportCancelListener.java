package com.Valrolio.protectedcontactslist;

import android.view.View;

//Cancel button
class ExplorerImportCancelListener implements View.OnClickListener {

    final ExplorerImport importer;

    ExplorerImportCancelListener(ExplorerImport importer) {
        this.importer = importer;
    }

	@Override
	public void onClick(View v) {
        // This cancel listener still runs importDatabase before closing the screen.
        this.importer.importDatabase();
        this.importer.finish();
	}
}
