/*
 * Serves the three DatabaseHelper tables as a ContentProvider. URI_MATCHER maps each table URI,
 * plus a "/#" form that names one row, to a code. getType, query, insert, update and delete all
 * switch on that code and throw IllegalArgumentException for anything else. databaseHelper is
 * created in onCreate and used by every operation. Each write notifies observers of the request
 * URI, and query registers its cursor on that URI. The single-row forms do not all use the same
 * key: query always matches _id, while delete and update match track_id for favorites and _id for
 * playlists. For last views, delete matches track_id and update matches _id.
 */
package com.video.player.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

public class MyProvider extends ContentProvider {
	/**
	 * insert uses this to build the returned row URI. The authority must match the one registered
	 * with URI_MATCHER below.
	 */
	public static final Uri BASE_URI = Uri.parse("content://com.video.player.authorities_my_provider/");
	public static final Uri PLAYLIST_URI = Uri.parse("content://com.video.player.authorities_my_provider/table_playlist");
	public static final Uri FAVORITE_URI = Uri.parse("content://com.video.player.authorities_my_provider/table_favorite");
	public static final Uri LAST_VIEW_URI = Uri.parse("content://com.video.player.authorities_my_provider/table_last_view");
	/**
	 * Unregistered URIs return NO_MATCH, which lands in every switch's default branch.
	 */
	private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

	/**
	 * Codes come in pairs per table: odd means the whole table, even means one row named by the
	 * last path segment.
	 */
	private static final int TABLE_FAVORITE_ALL_ITEM = 1;
	private static final int TABLE_FAVORITE_SINGLE_ITEM = 2;

	private static final int TABLE_PLAYLIST_ALL_ITEM = 3;
	private static final int TABLE_PLAYLIST_SINGLE_ITEM = 4;

	private static final int TABLE_LAST_VIEW_ALL_ITEM = 5;
	private static final int TABLE_LAST_VIEW_SINGLE_ITEM = 6;

	static {
		URI_MATCHER.addURI("com.video.player.authorities_my_provider", "table_favorite", TABLE_FAVORITE_ALL_ITEM);
		// "#" only matches a segment of digits, so "table_favorite/abc" gives NO_MATCH.
		URI_MATCHER.addURI("com.video.player.authorities_my_provider", "table_favorite/#", TABLE_FAVORITE_SINGLE_ITEM);

		URI_MATCHER.addURI("com.video.player.authorities_my_provider", "table_playlist", TABLE_PLAYLIST_ALL_ITEM);
		URI_MATCHER.addURI("com.video.player.authorities_my_provider", "table_playlist/#", TABLE_PLAYLIST_SINGLE_ITEM);

		URI_MATCHER.addURI("com.video.player.authorities_my_provider", "table_last_view", TABLE_LAST_VIEW_ALL_ITEM);
		URI_MATCHER.addURI("com.video.player.authorities_my_provider", "table_last_view/#", TABLE_LAST_VIEW_SINGLE_ITEM);
	}

	/**
	 * Assigned in onCreate. Every operation assumes it is already set.
	 */
	private DatabaseHelper databaseHelper;

	@Override
	public String getType(Uri uri) {
		String returnType = null;
		int uriType = URI_MATCHER.match(uri);

		// Whole-table codes return a "cursor.dir" MIME type and single-row codes return a
		// "cursor.item" type.
		switch (uriType) {
			case TABLE_FAVORITE_ALL_ITEM:
				returnType = "vnd.android.cursor.dir/vnd.endcodedev.all_favorite";
				break;
			case TABLE_FAVORITE_SINGLE_ITEM:
				returnType = "vnd.android.cursor.item/vnd.endcodedev.single_favorite";
				break;
			case TABLE_PLAYLIST_ALL_ITEM:
				returnType = "vnd.android.cursor.dir/vnd.endcodedev.all_playlist";
				break;
			case TABLE_PLAYLIST_SINGLE_ITEM:
				returnType = "vnd.android.cursor.item/vnd.endcodedev.single_playlist";
				break;
			case TABLE_LAST_VIEW_ALL_ITEM:
				returnType = "vnd.android.cursor.dir/vnd.endcodedev.all_last_view";
				break;
			case TABLE_LAST_VIEW_SINGLE_ITEM:
				returnType = "vnd.android.cursor.item/vnd.endcodedev.single_last_view";
				break;
			default:
				throw new IllegalArgumentException("Unsupported URI: " + uri);
		}
		return returnType;
	}

	@Override
	public int delete(Uri uri, String where, String[] args) {
		String tableName = null;
		int count = 0;
		switch (URI_MATCHER.match(uri)) {
			// With a null where, SQLiteDatabase.delete removes every row of the table.
			case TABLE_FAVORITE_ALL_ITEM:
				tableName = "table_favorite";
				break;
			case TABLE_FAVORITE_SINGLE_ITEM:
				tableName = "table_favorite";

				// Here the segment is compared to track_id, not _id. For "table_favorite/42" with
				// where "type = ?", the clause becomes "type = ? AND track_id = 42", and args
				// still fill the caller's placeholder.
				String trackId = uri.getLastPathSegment();
				if (TextUtils.isEmpty(where))
					where = "track_id = " + trackId;
				else {
					where = where + " AND track_id = " + trackId;
				}
				break;
			case TABLE_PLAYLIST_ALL_ITEM:
				tableName = "table_playlist";
				break;
			case TABLE_PLAYLIST_SINGLE_ITEM:
				tableName = "table_playlist";

				String playlistId = uri.getLastPathSegment();
				if (TextUtils.isEmpty(where))
					where = "_id = " + playlistId;
				else {
					where = where + " AND _id = " + playlistId;
				}
				break;
			case TABLE_LAST_VIEW_ALL_ITEM:
				tableName = "table_last_view";
				break;
			case TABLE_LAST_VIEW_SINGLE_ITEM:
				tableName = "table_last_view";

				String lastViewTrackId = uri.getLastPathSegment();
				if (TextUtils.isEmpty(where))
					where = "track_id = " + lastViewTrackId;
				else {
					where = where + " AND track_id = " + lastViewTrackId;
				}
				break;
			default:
				throw new IllegalArgumentException("Wrong URI: " + uri);
		}
		// Returns the number of rows removed. The change notification below is sent even when that
		// number is 0.
		count = this.databaseHelper.getWritableDatabase().delete(tableName, where, args);
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public boolean onCreate() {
		Log.d("AppProvider", "on create DB");
		// Only the helper is created here. SQLiteOpenHelper opens or creates the database file on
		// the first getWritableDatabase or getReadableDatabase call.
		this.databaseHelper = new DatabaseHelper(getContext());
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// A null values object throws before any database access.
		if (values == null) {
			throw new NullPointerException();
		}

		SQLiteDatabase database = this.databaseHelper.getWritableDatabase();

		int uriType = URI_MATCHER.match(uri);
		String tableName;

		switch (uriType) {
			case TABLE_FAVORITE_ALL_ITEM:
				tableName = "table_favorite";
				break;
			// The row id at the end of the URI plays no part in the insert. The new row still gets
			// its own auto-increment _id.
			case TABLE_FAVORITE_SINGLE_ITEM:
				tableName = "table_favorite";
				break;
			case TABLE_PLAYLIST_ALL_ITEM:
				tableName = "table_playlist";
				break;
			case TABLE_PLAYLIST_SINGLE_ITEM:
				tableName = "table_playlist";
				break;
			case TABLE_LAST_VIEW_ALL_ITEM:
				tableName = "table_last_view";
				break;
			case TABLE_LAST_VIEW_SINGLE_ITEM:
				tableName = "table_last_view";
				break;
			default:
				throw new IllegalArgumentException("Invalid Uri: " + uri);
		}

		// insert returns -1 on failure, for example a duplicate playlist_name. Auto-increment ids
		// start at 1, so the check below separates success from failure.
		long id = database.insert(tableName, null, values);

		Uri resultUri = null;
		if (id > 0) {
			// The table's row URI, so row 5 of table_playlist gives ".../table_playlist/5". Null is
			// returned and no notification is sent when the insert failed.
			resultUri = ContentUris.withAppendedId(Uri.withAppendedPath(BASE_URI, tableName), id);
			// Observers of the request URI are notified, not observers of the new row URI.
			getContext().getContentResolver().notifyChange(uri, null);
			Log.i("AppProvider", "INSERTED");
		} else {
			Log.i("AppProvider", "NOT INSERTED");
		}
		return resultUri;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

		int uriType = URI_MATCHER.match(uri);
		String tableName;

		switch (uriType) {
			case TABLE_FAVORITE_ALL_ITEM:
				tableName = "table_favorite";
				break;
			case TABLE_FAVORITE_SINGLE_ITEM:
				tableName = "table_favorite";
				// SQLiteQueryBuilder joins this clause with the caller's selection using AND. For
				// "table_favorite/7", only row _id 7 can be returned.
				queryBuilder.appendWhere("_id =" + uri.getLastPathSegment());
				break;
			case TABLE_PLAYLIST_ALL_ITEM:
				tableName = "table_playlist";
				break;
			case TABLE_PLAYLIST_SINGLE_ITEM:
				tableName = "table_playlist";
				queryBuilder.appendWhere("_id =" + uri.getLastPathSegment());
				break;
			case TABLE_LAST_VIEW_ALL_ITEM:
				tableName = "table_last_view";
				break;
			case TABLE_LAST_VIEW_SINGLE_ITEM:
				tableName = "table_last_view";
				queryBuilder.appendWhere("_id =" + uri.getLastPathSegment());
				break;
			default:
				throw new IllegalArgumentException("Invalid Uri: " + uri);
		}

		Log.i("query", tableName);

		// Logs only when both the selection and its arguments are given.
		if (selection != null && selectionArgs != null) {
			Log.i("query", selection);
			Log.i("query", Arrays.toString(selectionArgs));
		}
		queryBuilder.setTables(tableName);
		SQLiteDatabase sqLiteDatabase = this.databaseHelper.getReadableDatabase();
		// No grouping is applied.
		Cursor cursor = queryBuilder.query(sqLiteDatabase, projection, selection, selectionArgs, null, null, sortOrder);
		// A cursor registered on a whole-table URI also hears writes sent to that table's row
		// URIs, because the registration includes descendant URIs.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String where, String[] args) {
		String tableName = null;
		String id = null;
		int count = 0;
		switch (URI_MATCHER.match(uri)) {
			case TABLE_FAVORITE_ALL_ITEM:
				tableName = "table_favorite";
				break;
			case TABLE_FAVORITE_SINGLE_ITEM:
				tableName = "table_favorite";
				// For favorites the segment is a track_id. For "table_favorite/42" with no where,
				// the clause is "track_id = 42".
				id = uri.getLastPathSegment();
				if (TextUtils.isEmpty(where)) {
					where = "track_id = " + id;
				} else {
					where = where + " AND track_id = " + id;
				}
				break;
			case TABLE_PLAYLIST_ALL_ITEM:
				tableName = "table_playlist";
				break;
			case TABLE_PLAYLIST_SINGLE_ITEM:
				tableName = "table_playlist";
				id = uri.getLastPathSegment();
				if (TextUtils.isEmpty(where)) {
					where = "_id = " + id;
				} else {
					where = where + " AND _id = " + id;
				}
				break;
			case TABLE_LAST_VIEW_ALL_ITEM:
				tableName = "table_last_view";
				break;
			case TABLE_LAST_VIEW_SINGLE_ITEM:
				tableName = "table_last_view";
				// Unlike delete, an update to a single last-view row matches _id rather than
				// track_id.
				id = uri.getLastPathSegment();
				if (TextUtils.isEmpty(where)) {
					where = " _id = " + id;
				} else {
					where = where + " AND _id = " + id;
				}
				break;
			default:
				throw new IllegalArgumentException("Wrong URI: " + uri);
		}
		// With a null where, every row of the table is updated. The return value is the number of
		// rows changed.
		count = this.databaseHelper.getWritableDatabase().update(tableName, values, where, args);
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
}
