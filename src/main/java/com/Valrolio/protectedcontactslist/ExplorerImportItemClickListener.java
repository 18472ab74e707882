/*
 * Handles a tap on a row of the importer's list. A file row becomes the pending file, is returned
 * as the activity result and is shown in the status text; it enables import only when the name
 * ends in .pcst. A folder or parent row instead becomes the new root, and its contents are loaded.
 */
package com.Valrolio.protectedcontactslist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

//Selects a file, or opens the clicked directory
class ExplorerImportItemClickListener implements AdapterView.OnItemClickListener {

    final ExplorerImport importer;

    ExplorerImportItemClickListener(ExplorerImport importer) {
        this.importer = importer;
    }
	@Override
	public void onItemClick(AdapterView<?> p, View v, int i, long id) {
        FileEntry fileEntry = this.importer.adapter.getEntry(i);
		// Parent rows count as navigation, so only plain file rows are selected.
		if(!fileEntry.isFolder() && !fileEntry.isParent()) {
            this.importer.pendingFile = new File(fileEntry.getPath());
            Intent resultIntent = new Intent();
            resultIntent.putExtra("FILE_SELECTED", this.importer.pendingFile.getAbsolutePath());
            // The result is set on every file tap, even for a file that will not enable import,
            // and a later tap overwrites it.
            this.importer.setResult(Activity.RESULT_OK, resultIntent);
            Log.i("protectedcontactslist", "result ok");

            // The status shows root plus name; for example, a root of /storage/docs and the file
            // c.pcst give /storage/docs/c.pcst.
            this.importer.selectedName = String.valueOf(this.importer.rootDir);
            this.importer.selectedFile = this.importer.rootDir;
            this.importer.importName = this.importer.pendingFile.getName();
            this.importer.statusText.setText(this.importer.selectedName + "/" + this.importer.importName);
			if(this.importer.pendingFile.getName().endsWith(".pcst")) {
                this.importer.imageView.setImageResource(R.drawable.db);
                this.importer.importButton.setEnabled(true);
                this.importer.statusText.setTextColor(Color.parseColor("#00FF66"));
			} else {
                this.importer.imageView.setImageResource(R.drawable.other);
                this.importer.importButton.setEnabled(false);
                // Red marks a file that cannot be imported.
                this.importer.statusText.setTextColor(Color.RED);
			}
		} else {
            this.importer.rootDir = new File(fileEntry.getPath());
            this.importer.loadDirectory(this.importer.rootDir);
            // Moving to another folder turns off import for any earlier selection.
            this.importer.importButton.setEnabled(false);
            this.importer.statusText.setText("...");
            // Black clears the colour from the last selection.
            this.importer.statusText.setTextColor(Color.BLACK);
		}
	}
}
