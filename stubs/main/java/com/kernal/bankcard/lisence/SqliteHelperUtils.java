/*
 * Stand-in for com.kernal.bankcard.lisence.SqliteHelperUtils of the OCR vendor's licence library (not
 * served): the app's licence database, with the table old_lsc of licences kept from earlier versions
 * (_id, the licence text). queryData answers the licence text of the first row the query finds.
 */
package com.kernal.bankcard.lisence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqliteHelperUtils extends SQLiteOpenHelper {
    public SqliteHelperUtils(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS old_lsc (_id INTEGER PRIMARY KEY, lsc TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    public String queryData(String sql, String[] args) {
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnCount() - 1) : null;
        } finally {
            close();
        }
    }
}
