/*
 * Lets the user browse external storage and pick a file to copy over the app's contact database.
 * onCreate resolves the database path as the copy target, optionally builds an extension filter
 * from the intent's "EXTENSIONS" list, lists the storage root, and attaches listener objects that
 * receive this activity. importDatabase copies pendingFile onto that path through copyFile, so
 * pendingFile must point at the chosen file before it runs. The static context, set in onCreate
 * and cleared in onDestroy, backs the toasts and the list adapter.
 */
package com.Valrolio.protectedcontactslist;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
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

public class ExplorerImport extends Activity {
	
	public File selectedFile;
	public String selectedName;
	private FileInputStream inputStream;
	private FileOutputStream outputStream;
	File rootDir;
	File pendingFile;
	public String importName;
	private File dbTargetFile;
	public final String className = ExplorerImport.class.getName();
	public final String packageName = "com.Valrolio.protectedcontactslist";
	public final String dbName = "procontlist.db";
	RelativeLayout importButton;
	ListView fileList;
	FileListAdapter adapter;
	private FileFilter extensionFilter;
	ArrayList extensions;
	static Context context;
	TextView statusText;
	ImageView imageView;
    
	/**
	 * Produces the same listing as the export screen. Sorted visible folders come first, then
	 * sorted visible files with sizes, with a parent entry on top unless the folder's name equals
	 * the storage root's. An unreadable folder leaves listFiles null, and the caught loop error
	 * yields a list without file entries.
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
		Collections.sort(dirList);
		Collections.sort(fileList);

		dirList.addAll(fileList);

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
	 * One transferTo call copies from position 0 to the end; closing both channels in finally also
	 * closes their streams.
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

	protected boolean importDatabase() {
		boolean isOk = true;
		
		try {
			// If the database file already exists this returns false and the copy overwrites it,
			// since FileOutputStream truncates the target.
			dbTargetFile.createNewFile();
			copyFile(pendingFile, dbTargetFile);
			Toast.makeText(
					ExplorerImport.context, ProtectedContactsList.importMsg, Toast.LENGTH_LONG)
					.show();
		} catch (IOException e) {
			// Any IOException is reported by toast and makes the method return false; on success
			// the caller gets true.
			Toast.makeText(ExplorerImport.context, e.getMessage().toString(),
					Toast.LENGTH_LONG).show();
			isOk = false;
		}
		return isOk;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.explorerimpo);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		context = this;
		dbTargetFile = getDatabasePath(dbName);
		importButton = (RelativeLayout) findViewById(R.id.Button05);
		statusText = (TextView) findViewById(R.id.textView2);
		fileList = (ListView) findViewById(R.id.listView1);
		imageView = (ImageView) findViewById(R.id.imageView2);
		// Starts disabled, so touches on it do not fire the click listener until it is enabled
		// again.
		importButton.setEnabled(false);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.getStringArrayList("EXTENSIONS") != null) {
				extensions = bundle
						.getStringArrayList("EXTENSIONS");
				extensionFilter = new ExplorerImportExtensionFilter(this);
			}
		}
		rootDir = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath());
		loadDirectory(rootDir);
		fileList.setOnItemClickListener(new ExplorerImportItemClickListener(this));
		importButton.setOnClickListener(new ExplorerImportImportListener(this));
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
