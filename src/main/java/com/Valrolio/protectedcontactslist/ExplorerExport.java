/*
 * Lets the user browse external storage and export the app's contact database there as a .pcst
 * file. onCreate resolves the database path, builds an extension filter when the launching intent
 * carries an "EXTENSIONS" list, shows the storage root through loadDirectory, and hands this
 * activity to listener objects for the list and for the export, delete and share buttons.
 * exportDatabase copies the database into exportDir through copyFile, while showConfirmDialog and
 * shareFile build the delete prompt and the share chooser. The static context is set in onCreate
 * and cleared in onDestroy, and the toasts and list adapter use it.
 */
package com.Valrolio.protectedcontactslist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExplorerExport extends Activity {

	public File selectedFile;
	public String selectedName;
	private FileInputStream inputStream;
	private FileOutputStream outputStream;
	File dbFile;
	File storageDir;
	File pendingFile;
	public static File exportDir;
	public String exportName;
	private File dbSourceFile;
	public final String className = ExplorerExport.class.getName();
	public final String packageName = "com.Valrolio.protectedcontactslist";
	public final String dbName = "procontlist.db";
	EditText nameInput;
	RelativeLayout exportButton;
	RelativeLayout deleteButton;
	RelativeLayout shareButton;
	ListView fileList;
	FileListAdapter adapter;
	FileFilter extensionFilter;

	/**
	 * Filled from the launching intent's "EXTENSIONS" extra; stays null when that extra is absent.
	 */
	ArrayList extensions;
	static Context context;

	Dialog confirmDialog;
	RelativeLayout confirmButton;
	RelativeLayout cancelButton;
	TextView messageText;

	/**
	 * Rebuilds the list from scratch on each call. Visible subfolders come first, sorted, then
	 * visible files, sorted and labelled with their size in bytes. A parent entry goes on top
	 * unless this is the storage root.
	 */
	final void loadDirectory(File fileOrDirectory) {
		File[] folder_leaf;
		if (extensionFilter != null) {
			folder_leaf = fileOrDirectory.listFiles(extensionFilter);
		} else {
			folder_leaf = fileOrDirectory.listFiles();
		}

		this.setTitle(this.getString(R.string.Dir)
				+ fileOrDirectory.getName());

		List<FileEntry> dirList = new ArrayList<FileEntry>();
		List<FileEntry> fileList = new ArrayList<FileEntry>();

		try {
			// listFiles returns null when the path is not a readable directory; the loop then
			// throws, the catch logs it, and the list holds only the parent entry, if there is
			// one.
			for (File file : folder_leaf) {
				if (file.isDirectory() && !file.isHidden()) {
					dirList.add(new FileEntry(file.getName(), "Folder", file
							.getAbsolutePath(), true, false));
				} else if (!file.isHidden()) {
					fileList.add(new FileEntry(file.getName(), this
							.getString(R.string.Size) + file.length(), file
							.getAbsolutePath(), false, false));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sorting relies on FileEntry's own ordering; folders and files are sorted separately so
		// that all folders stay ahead of files after addAll.
		Collections.sort(dirList);
		Collections.sort(fileList);

		dirList.addAll(fileList);

		// Only the last path segment is compared, ignoring case, so the parent entry is left out
		// in any folder whose name matches the storage root's name.
		if (!fileOrDirectory.getName().equalsIgnoreCase(
				Environment.getExternalStorageDirectory().getName())) {
			if (fileOrDirectory.getParentFile() != null) {
				dirList.add(0, new FileEntry("/", "ParentDirectory",
						fileOrDirectory.getParent(), false, true));
			}
		}
		adapter = new FileListAdapter(context, R.layout.mylist,
				dirList);

		this.fileList.setAdapter(adapter);
	}

	
	/**
	 * Copies the whole source in one transferTo call from position 0. The finally block closes
	 * both channels, which also closes the streams behind them, even when opening the destination
	 * fails.
	 */
	private void copyFile(File src, File dst) throws IOException {
	    inputStream = new FileInputStream(src);
	    final FileChannel inChannel = inputStream.getChannel();
	    FileChannel outChannel = null;
	    try
	    {
	        outputStream = new FileOutputStream(dst);
	        outChannel = outputStream.getChannel();
	        inChannel.transferTo(0, inChannel.size(), outChannel);
	    } finally {
	        if (inChannel != null)
            inChannel.close();
	    	if (outChannel != null)
            outChannel.close();
	    }
	}
	
	final void showConfirmDialog() {
		confirmDialog = new Dialog(context);
		confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		confirmDialog.setContentView(R.layout.dlgconf);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Drawable d = new ColorDrawable(Color.BLACK);
		d.setAlpha(130);
		confirmDialog.getWindow().setBackgroundDrawable(d);
		confirmButton = (RelativeLayout) confirmDialog
				.findViewById(R.id.button1);
		cancelButton = (RelativeLayout) confirmDialog
				.findViewById(R.id.button2);
		messageText = (TextView) confirmDialog.findViewById(R.id.textView1);
		messageText.setText(ProtectedContactsList.deleteConfirmMsg);
		confirmButton.setOnTouchListener(new ExplorerExportConfirmListener(this));
		cancelButton.setOnClickListener(new ExplorerExportCancelListener(this));
		confirmDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		confirmDialog.show();
	}

	final void shareFile() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		if (dbFile != null && dbFile.exists()) {
			shareIntent.setType("application/db");
			shareIntent.putExtra(Intent.EXTRA_STREAM,
					Uri.parse(("file://" + dbFile)));
			shareIntent.putExtra(Intent.EXTRA_SUBJECT,
					ProtectedContactsList.shareMsg);
			shareIntent.putExtra(Intent.EXTRA_TEXT,
					ProtectedContactsList.shareMsg);
			startActivity(Intent.createChooser(shareIntent,
					ProtectedContactsList.shareMsg));
		}
	}

	protected boolean exportDatabase() {
		boolean isOk = true;
		// An empty name falls back to hidemynbr.pcst; otherwise .pcst is appended, so typing work
		// exports work.pcst.
		if (nameInput.getText().length() == 0) {
			exportName = "hidemynbr.pcst";
		} else {
			exportName = nameInput.getText().toString() + ".pcst";
		}
		File newName = new File(exportDir, exportName);

		try {
			// createNewFile just returns false if the file already exists. The FileOutputStream in
			// copyFile then truncates it, so exporting under an existing name overwrites that
			// file.
			newName.createNewFile();
			copyFile(dbSourceFile, newName);
			Toast.makeText(
					ExplorerExport.context,
					ProtectedContactsList.saveMsg + "\n"
							+ storageDir, Toast.LENGTH_LONG)
					.show();
		} catch (IOException e) {
			// Any IOException from creating or copying is shown as a toast and turns the result
			// false.
			Toast.makeText(ExplorerExport.context, e.getMessage().toString(),
					Toast.LENGTH_LONG).show();
			isOk = false;
		}
		return isOk;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.explorerexpo);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		context = this;
		dbSourceFile = getDatabasePath(dbName);
		exportButton = (RelativeLayout) findViewById(R.id.Button05);
		deleteButton = (RelativeLayout) findViewById(R.id.button1);
		shareButton = (RelativeLayout) findViewById(R.id.btnshare);
		fileList = (ListView) findViewById(R.id.listView1);
		nameInput = (EditText) this.findViewById(R.id.editText1);
		deleteButton.setEnabled(false);
		
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.getStringArrayList("EXTENSIONS") != null) {
				extensions = bundle
						.getStringArrayList("EXTENSIONS");
				
				// The filter is made only when the extra list exists; otherwise loadDirectory
				// lists every visible entry.
				extensionFilter = new ExtensionFileFilter(this);
			}
		}
		storageDir = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath());
		loadDirectory(storageDir);
		fileList.setOnItemClickListener(new FileItemClickListener(this));
		
		shareButton.setOnTouchListener(new ExplorerExportShareListener(this));
		
		deleteButton.setOnTouchListener(new ExplorerExportDeleteListener(this));
		
		exportButton.setOnTouchListener(new ExplorerExportExportListener(this));
	}

	@Override
	protected void onDestroy() {
		// Drops the static reference so a closed screen is not kept alive.
		if (context == this) {
			context = null;
		}
		super.onDestroy();
	}

}
