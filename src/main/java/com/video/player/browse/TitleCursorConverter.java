/*
 * Turns a cursor row into the text of its TITLE column. A SimpleCursorAdapter uses this text as
 * the string for a row, such as a chosen suggestion.
 */
package com.video.player.browse;

import android.database.Cursor;
import android.provider.MediaStore.Video;
import android.widget.SimpleCursorAdapter;

class TitleCursorConverter implements SimpleCursorAdapter.CursorToStringConverter {
    final SearchFragment owner;

    TitleCursorConverter(SearchFragment searchFragment) {
        owner = searchFragment;
    }

    @Override public CharSequence convertToString(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex(Video.VideoColumns.TITLE));
    }

}
