/*
 * Reorders a SimpleCursorAdapter's rows in memory without touching the cursor, by mapping every
 * list position through order before the base adapter is asked for the item, its id or its view.
 */
package com.video.player.dragsortlist;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;

import java.util.ArrayList;

/**
 * Shows the cursor's rows in the order the user dragged them to. order holds, for each list
 * position, the cursor position shown there.
 */
public class DragSortCursorAdapter extends SimpleCursorAdapter {
    private final ArrayList<Integer> order = new ArrayList<>();

    public DragSortCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
        // Starts as the identity mapping 0, 1, 2 and so on; a null cursor leaves it empty.
        for (int i = 0; c != null && i < c.getCount(); i++) {
            order.add(i);
        }
    }

    /**
     * Called by DragSortListView when the row at from is let go at to.
     */
    public void drop(int from, int to) {
        // Example: order [0, 1, 2, 3] with drop(0, 2) removes 0 to give [1, 2, 3], then inserts it
        // at index 2, giving [1, 2, 0, 3].
        order.add(to, order.remove(from));
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // getCount is inherited and comes from the cursor, so order must keep one entry per cursor
        // row.
        return super.getItem(order.get(position));
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(order.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter moves its cursor to the mapped row before binding, so the view shows
        // that row's data.
        return super.getView(order.get(position), convertView, parent);
    }
}
