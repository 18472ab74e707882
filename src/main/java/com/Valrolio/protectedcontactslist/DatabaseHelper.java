/*
 * SQLite schema with two tables, each keyed by an autoincrement ID: TabPass holds password rows
 * (Pkey, Pass) and TabCon holds contacts (Name, Phone, Sel).
 */
package com.Valrolio.protectedcontactslist;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, String dbName, SQLiteDatabase.CursorFactory factory, int dbVersion) {
        super(context, dbName, factory, dbVersion);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE TabPass(ID INTEGER PRIMARY KEY AUTOINCREMENT, Pkey TEXT, Pass TEXT);");
        db.execSQL("CREATE TABLE TabCon(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Phone TEXT, Sel TEXT);");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int currentVersion) {
        // Any upgrade drops both tables and recreates them empty, so every stored password and
        // contact is lost when the database version rises.
        db.execSQL("DROP TABLE TabPass;");
        db.execSQL("DROP TABLE TabCon;");
        onCreate(db);
    }
}
