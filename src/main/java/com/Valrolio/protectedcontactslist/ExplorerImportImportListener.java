package com.Valrolio.protectedcontactslist;

import android.view.View;

//Import button (enabled once a .pcst file is picked)
class ExplorerImportImportListener implements View.OnClickListener {

    /**
     * Held so the click can reach the screen's picked file and then close that screen.
     */
    final ExplorerImport importer;

    ExplorerImportImportListener(ExplorerImport importer) {
        this.importer = importer;
    }

	@Override
	public void onClick(View v) {
        // Copies the picked file over the database, then closes the screen.
        this.importer.importDatabase();
        this.importer.finish();
	}
}
