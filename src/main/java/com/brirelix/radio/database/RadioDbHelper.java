/*
 * Process-wide SQLiteOpenHelper for the radio.db database, which holds one radios table keyed by
 * radio_id. Upgrades and downgrades both drop and recreate the table, so stored radios are lost
 * whenever the schema version changes.
 */
package com.brirelix.radio.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RadioDbHelper extends SQLiteOpenHelper {

    /** The singleton DbHelper instance. */
    private static RadioDbHelper instance = null;

    /** The name of the database. */
    private static final String DATABASE_NAME = "radio.db";

    /** The version of the database schema. */
    private static final int DATABASE_VERSION = 1;

    /**
     * Returns the singleton instance of the DbHelper.
     */
    public static RadioDbHelper getInstance(Context context) {
        if (instance == null) {
            // Only the context given on the first call is kept; later calls ignore their argument.
            instance = new RadioDbHelper(context);
        }

        return instance;
    }

    /**
     * Initializes the database.
     */
    private RadioDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_RADIOS_TABLE = "CREATE TABLE radios (radio_id INTEGER PRIMARY KEY,radio_name TEXT,country TEXT,radio_type TEXT,city TEXT,streaming_url TEXT )";

        db.execSQL(CREATE_RADIOS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS radios");
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade is handled like an upgrade, by dropping and recreating the table.
        onUpgrade(db, oldVersion, newVersion);
    }

}
