package com.video.player.dragsortlist;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

// SKELETON: compile-only placeholder, to be written by its issue.
public class DragSortCursorAdapter extends SimpleCursorAdapter {
    public DragSortCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) { super(context, layout, c, from, to, flags); }
    public void drop(int from, int to) { }
}
