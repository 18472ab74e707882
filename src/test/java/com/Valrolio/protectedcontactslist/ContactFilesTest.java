/*
 * Robolectric tests for the add, export, share, delete and import screens reached from the
 * unlocked main screen. Setup fakes the phone's contacts provider, grants contacts and storage
 * permissions, seeds external storage with one folder and one text file, and unlocks the main
 * screen so its two contacts are imported. Helpers follow started intents into the next activity,
 * find file-browser rows by name, and count contacts in an exported file by opening it as an
 * SQLite database.
 */
package com.Valrolio.protectedcontactslist;

import static com.Valrolio.protectedcontactslist.MainScreenTest.PASSWORD;
import static com.Valrolio.protectedcontactslist.MainScreenTest.PASSWORD_MD5;
import static com.Valrolio.protectedcontactslist.MainScreenTest.column;
import static com.Valrolio.protectedcontactslist.MainScreenTest.grant;
import static com.Valrolio.protectedcontactslist.MainScreenTest.idle;
import static com.Valrolio.protectedcontactslist.MainScreenTest.shownNames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Environment;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ContactFilesTest {
    File root;
    ActivityController<ProtectedContactsList> main;

    /** Unlocked main screen, first run done, with the phone's two contacts; a folder and a file on storage. */
    @Before
    public void unlockedMainScreen() throws Exception {
        // Registers the fake provider under the contacts authority, so importContacts reads two
        // phone rows.
        Robolectric.buildContentProvider(PhoneContactsProvider.class).create(ContactsContract.AUTHORITY);
        grant("android.permission.READ_CONTACTS", true);
        grant("android.permission.WRITE_EXTERNAL_STORAGE", true);
        root = Environment.getExternalStorageDirectory();
        // Backups gives the browser a folder to enter, and notes.txt a file that is not a .pcst
        // export.
        new File(root, "Backups").mkdirs();
        new File(root, "notes.txt").createNewFile();
        // setup runs the activity through resume; entering the password then performs the first
        // run and its import.
        main = Robolectric.buildActivity(ProtectedContactsList.class).setup();
        MainScreenTest.enter(main.get(), PASSWORD);
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns from the shadow's record, so each
        // started screen is followed once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    Addnew addnew() {
        // Pausing and stopping main first mirrors leaving it, so backToMain's restart reaches
        // onRestart and reloads the list.
        main.pause().stop();
        Touch.tap(main.get().newLayout);
        return next(main.get(), Addnew.class);
    }

    void backToMain() {
        main.restart().start().resume();
    }

    static int row(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            // Rows hold FileEntry objects; the first exact name match wins, and -1 means absent.
            if (((FileEntry) list.getItemAtPosition(i)).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    static void pick(ListView list, String name) {
        list.performItemClick(null, row(list, name), 0);
    }

    static void tapClick(View view) {
        Touch.tap(view);
        idle();
    }

    static int contactsIn(File pcst) {
        // The export is opened read-only as an SQLite database, so its TabCon rows can be counted
        // directly.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(pcst.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        int count = (int) DatabaseUtils.queryNumEntries(db, "TabCon");
        db.close();
        return count;
    }

    ExplorerExport exportTo(String name) {
        Addnew add = addnew();
        Touch.tap(add.exportLayout);
        ExplorerExport export = next(add, ExplorerExport.class);
        export.nameInput.setText(name);
        Touch.tap(export.exportButton);
        return export;
    }

    @Test
    public void addStoresTheContactEncryptedAndTheListShowsIt() {
        Addnew add = addnew();
        Touch.tap(add.addLayout);
        assertTrue(add.nameEdit.isFocused());
        add.nameEdit.setText("Carol Poe");
        Touch.tap(add.addLayout);
        assertTrue(add.numberEdit.isFocused());
        // With both fields empty the add control only focuses the name field, and with a name but
        // no number it focuses the number field and stores nothing, so only the two imported rows
        // exist.
        assertEquals(2, column("TabCon", "Name").size());

        add.numberEdit.setText("5550303");
        Touch.tap(add.addLayout);
        // A complete entry is stored and both fields are cleared for the next contact.
        assertEquals("", add.nameEdit.getText().toString());
        assertEquals("", add.numberEdit.getText().toString());
        add.nameEdit.setText("Dan Loe");
        add.numberEdit.setText("5550404");
        Touch.tap(add.addLayout);
        // Index 2 is the third row by ID, the first added after the two imports; it must differ
        // from the plain name yet decrypt to it with PASSWORD_MD5.
        String name = column("TabCon", "Name").get(2);
        assertNotEquals("Carol Poe", name);
        assertEquals("Carol Poe", new DesCipher().decrypt(PASSWORD_MD5, name));
        assertEquals("5550303", new DesCipher().decrypt(PASSWORD_MD5, column("TabCon", "Phone").get(2)));
        assertEquals("0", column("TabCon", "Sel").get(2));

        Touch.tap(add.backLayout);
        assertTrue(add.isFinishing());
        backToMain();
        // Back on main, the restart reloads the list in ID order, imports first.
        assertEquals(Arrays.asList("Alice Doe", "Bob Roe", "Carol Poe", "Dan Loe"), shownNames(main.get()));
    }

    @Test
    public void exportWritesTheDatabaseIntoTheFolderShown() {
        ExplorerExport export = exportTo("mine");
        // The name gets a .pcst suffix in the shown folder, and the file carries both contacts.
        assertEquals(2, contactsIn(new File(root, "mine.pcst")));
        // At the storage root, Backups lists before the new file and there is no "/" parent row.
        assertTrue(row(export.fileList, "Backups") < row(export.fileList, "mine.pcst"));
        assertEquals(-1, row(export.fileList, "/"));

        export.nameInput.setText("");
        Touch.tap(export.exportButton);
        // An empty name falls back to the default file name hidemynbr.pcst.
        assertEquals(2, contactsIn(new File(root, "hidemynbr.pcst")));

        pick(export.fileList, "Backups");
        // Inside a subfolder the "/" row comes first, and export writes there while storageDir
        // stays at the storage root.
        assertEquals(0, row(export.fileList, "/"));
        export.nameInput.setText("deep");
        Touch.tap(export.exportButton);
        assertEquals(2, contactsIn(new File(root, "Backups/deep.pcst")));
        assertEquals(root.getAbsolutePath(), export.storageDir.getAbsolutePath());
    }

    @Test
    public void aPickedFileIsSharedOrDeletedAfterTheConfirmDialog() {
        ExplorerExport export = exportTo("mine");
        Touch.tap(export.shareButton);
        // Sharing before any .pcst file is picked starts nothing.
        assertNull(shadowOf(export).getNextStartedActivity());
        pick(export.fileList, "notes.txt");
        assertFalse(export.deleteButton.isEnabled());
        // A non-.pcst pick disables delete and paints the name field red.
        assertEquals(Color.RED, export.nameInput.getCurrentTextColor());

        pick(export.fileList, "mine.pcst");
        // Picking an export fills the name without its suffix; share then wraps an ACTION_SEND
        // carrying a file URI in a chooser.
        assertEquals("mine", export.nameInput.getText().toString());
        assertTrue(export.deleteButton.isEnabled());
        Touch.tap(export.shareButton);
        Intent share = shadowOf(export).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("file://" + new File(root, "mine.pcst"), share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        Touch.tap(export.deleteButton);
        assertEquals(ProtectedContactsList.deleteConfirmMsg, export.messageText.getText().toString());
        // Cancel closes the confirm dialog and keeps the file.
        tapClick(export.cancelButton);
        assertFalse(export.confirmDialog.isShowing());
        assertTrue(new File(root, "mine.pcst").exists());

        pick(export.fileList, "mine.pcst");
        Touch.tap(export.deleteButton);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming deletes the file, drops its row, closes the dialog and shows the delete
        // toast; idle lets posted work finish before the checks.
        Touch.tap(export.confirmButton);
        idle();
        assertFalse(confirm.isShowing());
        assertFalse(new File(root, "mine.pcst").exists());
        assertEquals(-1, row(export.fileList, "mine.pcst"));
        assertEquals(ProtectedContactsList.fileDeleteMsg, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void importReplacesTheDatabaseWithAPickedPcstFile() {
        // This export holds only the two imported contacts, so importing it must drop the third
        // contact added below.
        exportTo("other");
        Addnew add = addnew();
        add.nameEdit.setText("Carol Poe");
        add.numberEdit.setText("5550303");
        Touch.tap(add.addLayout);
        Touch.tap(add.importLayout);
        ExplorerImport importer = next(add, ExplorerImport.class);

        pick(importer.fileList, "notes.txt");
        // A non-.pcst pick shows its full path in red with import disabled; a .pcst pick turns the
        // text green and enables import.
        assertEquals(root + "/notes.txt", importer.statusText.getText().toString());
        assertEquals(Color.RED, importer.statusText.getCurrentTextColor());
        assertFalse(importer.importButton.isEnabled());
        pick(importer.fileList, "other.pcst");
        assertEquals(Color.parseColor("#00FF66"), importer.statusText.getCurrentTextColor());
        assertTrue(importer.importButton.isEnabled());
        tapClick(importer.importButton);
        assertEquals(ProtectedContactsList.importMsg, ShadowToast.getTextOfLatestToast());
        assertTrue(importer.isFinishing());

        backToMain();
        // Carol Poe is gone, so the import replaced the database rather than merging into it.
        assertEquals(Arrays.asList("Alice Doe", "Bob Roe"), shownNames(main.get()));
    }
}
