/*
 * Shows a drag-sortable list of tracks from a cursor, with a title and a cover thumbnail per row.
 * Alongside the rows it keeps a list of each row's _id value in display order. The constructor
 * reads every _id once, drop reorders that list after each drag, and getIds hands it to callers so
 * they can read the current order. Row views are recycled through a TrackViewHolder stored as the
 * view tag, and covers load through the application's shared CoverCache.
 */
package com.video.player.adapter;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.videoplayer.MusicStartApplication;
import com.music.videoplayer.R;
import com.video.player.dragsortlist.DragSortCursorAdapter;
import com.video.player.helper.CoverCache;

import java.util.LinkedList;

public class DraggableTrackAdapter extends DragSortCursorAdapter {
    private int layoutId;
    protected LayoutInflater inflater;
    private Context context;
    /**
     * Row _id strings in on-screen order, kept in step with each drop.
     */
    final LinkedList<String> ids = new LinkedList<>();
    private CoverCache imageLoader;

    public DraggableTrackAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layout;
        this.imageLoader = MusicStartApplication.getInstance().getCoverCache();
        // An empty cursor leaves ids empty; after the loop the cursor sits past its last row.
        if (c.moveToFirst()) {
            do {
                ids.add(c.getString(c.getColumnIndex("_id")));
            } while (c.moveToNext());
        }
    }

    /**
     * Returns the live list, so later drops show up in what callers already hold.
     */
    public LinkedList<String> getIds() {
        return ids;
    }

    @Override
    public void drop(int fromPosition, int toPosition) {
        super.drop(fromPosition, toPosition);

        Log.i("drop old", ids.toString());
        // Example: with ids [a,b,c], drop(0,2) removes a to give [b,c], then inserts it at index 2
        // to give [b,c,a].
        String movedId = ids.remove(fromPosition);
        ids.add(toPosition, movedId);
        Log.i("drop new", ids.toString());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrackViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
            holder = new TrackViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (TrackViewHolder) convertView.getTag();
        }

        Cursor item = (Cursor) getItem(position);
        String trackName = "" + item.getString(item.getColumnIndex("track_name"));
        String stream = item.getString(item.getColumnIndex("stream"));

        holder.title.setText(trackName);
        imageLoader.loadCover("" + stream, holder.thumbnail);

        return convertView;
    }
}
