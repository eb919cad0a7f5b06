/*
 * Loads the distinct bucket display names of all external MediaStore videos into a HashSet on the
 * loader's background thread. The first constructor argument goes to AsyncTaskLoader, and the
 * second is the context used to run the query.
 */
package com.video.player.loader;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Video;

import java.util.HashSet;

final class FolderLoader extends AsyncTaskLoader<HashSet<String>> {
	final Context context;

	FolderLoader(final Context context, Context queryContext) {
		super(context);
		this.context = queryContext;
	}

	public HashSet<String> loadInBackground() {
		return loadFolderNames();
	}

	public HashSet<String> loadFolderNames() {
		HashSet<String> folders = new HashSet<String>();
		String[] projection = new String[] { Video.Media.BUCKET_DISPLAY_NAME, Video.Media.DATA };
		Cursor cursor = context.getContentResolver().query(Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				// A row without a bucket name adds null, and the HashSet keeps at most one null
				// entry.
				String folderName = cursor.getString(cursor.getColumnIndex(Video.Media.BUCKET_DISPLAY_NAME));
				// Repeated folder names collapse into one entry, and the set has no defined order.
				folders.add(folderName);
			} while (cursor.moveToNext());
		}
		// The cursor is closed whether or not it had any rows.
		if (cursor != null) {
			cursor.close();
		}
		return folders;
	}
}
