/*
 * Serves a fixed contacts table to the tests: every query, whatever its URI, selection or order,
 * returns the same two phone rows, and writes store nothing.
 */
package com.Valrolio.protectedcontactslist;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

/** Plays the phone's contacts app in the tests: two phone rows. */
public class PhoneContactsProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Returning true reports the provider as loaded; there is no state to set up.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The projection is ignored, so the cursor always holds just these two columns in this
        // order.
        MatrixCursor cursor = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
        cursor.addRow(new Object[]{"Alice Doe", "5550101"});
        cursor.addRow(new Object[]{"Bob Roe", "5550202"});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // With nothing stored, delete and update report zero rows changed, and insert and getType
        // give null.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
