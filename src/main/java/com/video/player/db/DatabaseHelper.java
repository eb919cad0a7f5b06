/*
 * Defines the SQLite database "db_watch_video" at schema version 1 with three tables, each keyed
 * by an auto-increment _id: playlist names, favorite entries with track, channel and playlist
 * fields, and last-viewed tracks. onUpgrade runs onCreate again. Because every statement uses IF
 * NOT EXISTS, tables that already exist keep their old columns and only missing tables are
 * created.
 */
package com.video.player.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class DatabaseHelper extends SQLiteOpenHelper {
	public DatabaseHelper(Context context) {
		// Raising the version number makes SQLiteOpenHelper call onUpgrade on existing installs.
		super(context, "db_watch_video", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		String create_table_playlist = "CREATE TABLE IF NOT EXISTS table_playlist" +
				" ( _id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"playlist_name VARCHAR UNIQUE);";
		sqLiteDatabase.execSQL(create_table_playlist);

		String create_table_favorite = "CREATE TABLE IF NOT EXISTS table_favorite" +
				" ( _id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				"position_video INTEGER DEFAULT 0, " +
				"position_playlist INTEGER DEFAULT 0, " +
				"other VARCHAR, " +
				"playlist_name VARCHAR, " +
				"type VARCHAR, " +
				"channel_id VARCHAR, " +
				"channel_title VARCHAR, " +
				"track_id VARCHAR, " +
				"track_name VARCHAR, " +
				"track_duration VARCHAR, " +
				"stream VARCHAR, " +
				"artwork VARCHAR, " +
				"publishedAt VARCHAR, " +
				"date_added DATETIME DEFAULT CURRENT_TIMESTAMP);";
		sqLiteDatabase.execSQL(create_table_favorite);

		String create_table_lastView = "CREATE TABLE IF NOT EXISTS table_last_view" +
				" ( _id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				"other VARCHAR, " +

				"track_id VARCHAR, " +
				"date_added DATETIME DEFAULT CURRENT_TIMESTAMP);";
		sqLiteDatabase.execSQL(create_table_lastView);
	}

	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int currentVersion) {
		Log.i("AppProvider", "on upgrade table");
		onCreate(sqLiteDatabase);
	}
}
