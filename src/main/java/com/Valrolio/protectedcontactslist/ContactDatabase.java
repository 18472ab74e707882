/*
 * Wraps the app's SQLite file. open creates the helper on first use and fetches a writable
 * database, which every other method then uses, so open must run before any insert or query or
 * they fail on a null database. Contacts go into TabCon and passwords into TabPass exactly as
 * given, without encrypting or checking them; the main screen encrypts before writing. Reads build
 * fresh record objects from the cursor columns.
 */
package com.Valrolio.protectedcontactslist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class ContactDatabase {
    static final String DB_NAME = "procontlist.db";
    private final Context context;
    private DatabaseHelper helper;
    private SQLiteDatabase db;

    public ContactDatabase(Context context) {
        this.context = context;
    }

    public void open() {
        // The helper is built once and reused, so repeated open calls, as the main screen makes
        // before each import and refresh, only fetch the writable database again.
        if (helper == null) {
            helper = new DatabaseHelper(context, DB_NAME, null, 1);
        }
        db = helper.getWritableDatabase();
    }

    public void addContact(ContactRecord record) {
        ContentValues values = new ContentValues();
        values.put("Name", record.getName());
        values.put("Phone", record.getPhone());
        values.put("Sel", record.getSelected());
        db.insert("TabCon", null, values);
    }

    public void addPassword(PasswordRecord record) {
        ContentValues values = new ContentValues();
        // The record's name goes into Pkey and its phone into Pass; getPassword maps them back the
        // same way.
        values.put("Pkey", record.getName());
        values.put("Pass", record.getPhone());
        db.insert("TabPass", null, values);
    }

    public PasswordRecord getPassword(String key) {
        Cursor cursor = db.query("TabPass", new String[]{"Pkey", "Pass"}, "Pkey = ?", new String[]{key}, null, null, null);
        try {
            // No row for the key gives null; with several matching rows only the first is read,
            // and the finally block closes the cursor on both paths.
            if (!cursor.moveToFirst()) {
                return null;
            }
            PasswordRecord record = new PasswordRecord();
            record.setName(cursor.getString(0));
            record.setPhone(cursor.getString(1));
            return record;
        } finally {
            cursor.close();
        }
    }

    public List<ContactRecord> getContacts() {
        List<ContactRecord> contacts = new ArrayList<ContactRecord>();
        // Rows come back ordered by the ID column, and an empty table yields an empty list, never
        // null.
        Cursor cursor = db.query("TabCon", new String[]{"Name", "Phone", "Sel"}, null, null, null, null, "ID");
        try {
            while (cursor.moveToNext()) {
                ContactRecord record = new ContactRecord();
                record.setName(cursor.getString(0));
                record.setPhone(cursor.getString(1));
                record.setSelected(cursor.getString(2));
                contacts.add(record);
            }
        } finally {
            cursor.close();
        }
        return contacts;
    }
}
