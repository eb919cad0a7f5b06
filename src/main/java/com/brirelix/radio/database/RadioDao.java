/*
 * Reads and writes rows of the radios table through a writable database obtained from the shared
 * RadioDbHelper. insert maps one radio's fields to columns, getAll rebuilds Radio objects ordered
 * by id, and deleteAll empties the table.
 */
package com.brirelix.radio.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brirelix.radio.model.Radio;

import java.util.ArrayList;

public class RadioDao {

    /** The underlying database. */
    private SQLiteDatabase database;

    /**
     * Initializes the database.
     */
    public RadioDao(Context context) {
        RadioDbHelper dbHelper = RadioDbHelper.getInstance(context);
        // getWritableDatabase may create or upgrade the database on first use, so building a dao
        // can run RadioDbHelper.onCreate.
        database = dbHelper.getWritableDatabase();
    }

    public int insert(int id, String name, String country, String city, String radioType, String url) {
        ContentValues contentValues = new ContentValues();

        contentValues.put("radio_id", id);
        contentValues.put("radio_name", name);
        contentValues.put("country", country);
        contentValues.put("city", city);
        contentValues.put("radio_type", radioType);
        contentValues.put("streaming_url", url);
        // insertOrThrow throws on failure, such as a repeated radio_id breaking the primary key,
        // instead of returning -1; since radio_id is the INTEGER PRIMARY KEY the row id equals it,
        // so inserting id 7 returns 7.
        return (int) database.insertOrThrow(
                "radios", DatabaseConstants.nullColumnHack, contentValues);
    }

    public ArrayList<Radio> getAll() {
        ArrayList<Radio> radios = new ArrayList<>();

        String[] projection = new String[] {
                "radio_id",
                "radio_name",
                "country",
                "city",
                "radio_type",
                "streaming_url",
        };

        String sortOrder = "radio_id ASC";

        Cursor cursor = database.query(
                "radios", projection, null, null, null, null, sortOrder);

        // moveToFirst returns false on an empty table, so the loop is skipped and an empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                // Columns are looked up by name, so their order in the table or projection does
                // not matter.
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("radio_id"));
                String name = cursor.getString(cursor.getColumnIndexOrThrow("radio_name"));
                String country = cursor.getString(cursor.getColumnIndexOrThrow("country"));
                String city = cursor.getString(cursor.getColumnIndexOrThrow("city"));
                String radioType = cursor.getString(cursor.getColumnIndexOrThrow("radio_type"));
                String url = cursor.getString(cursor.getColumnIndexOrThrow("streaming_url"));
                radios.add(new Radio(id, name, country, city, radioType, url));

            } while (cursor.moveToNext());
        }

        cursor.close();

        return radios;
    }

    public void deleteAll() {
        // A null where clause deletes every row.
        database.delete("radios", null,null);
    }
}
