/*
 * Handles taps in the file browser list. A folder or parent entry navigates by loading that
 * directory. A file tap records the file as pendingFile, sets an OK result carrying its absolute
 * path, and fills nameInput with the name minus its last five characters. For .pcst files the text
 * is white and delete is enabled; for other files it is red, delete is disabled and dbFile is
 * cleared.
 */
package com.Valrolio.protectedcontactslist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class FileItemClickListener implements AdapterView.OnItemClickListener {
    final ExplorerExport owner;

    FileItemClickListener(ExplorerExport explorerExport) {
        this.owner = explorerExport;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        FileEntry entry = owner.adapter.getEntry(position);
        if (entry.isFolder() || entry.isParent()) {
            owner.storageDir = new File(entry.getPath());
            owner.loadDirectory(owner.storageDir);
            return;
        }
        // The result is set, but the activity is not finished here, so the user stays in the
        // browser after choosing a file.
        owner.pendingFile = new File(entry.getPath());
        Intent data = new Intent();
        data.putExtra("FILE_SELECTED", owner.pendingFile.getAbsolutePath());
        owner.setResult(Activity.RESULT_OK, data);
        Log.i("protectedcontactslist", "result ok");
        // selectedName and selectedFile record the current directory, not the tapped file.
        owner.selectedName = String.valueOf(owner.storageDir);
        owner.selectedFile = owner.storageDir;
        if (owner.pendingFile.getName().endsWith(".pcst")) {
            owner.deleteButton.setEnabled(true);
            owner.dbFile = owner.pendingFile;
            owner.nameInput.setTextColor(Color.parseColor("#FFFFFF"));
            // Dropping 5 characters strips ".pcst", e.g. "home.pcst" becomes "home".
            owner.nameInput.setText(owner.pendingFile.getName().substring(0, owner.pendingFile.getName().length() - 5));
            return;
        }
        owner.deleteButton.setEnabled(false);
        owner.nameInput.setTextColor(Color.RED);
        owner.dbFile = null;
        // Other files also lose their last five characters, e.g. "notes.txt" becomes "note".
        owner.nameInput.setText(owner.pendingFile.getName().substring(0, owner.pendingFile.getName().length() - 5));
    }
}
