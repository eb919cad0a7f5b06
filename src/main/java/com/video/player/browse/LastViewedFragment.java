/*
 * Lists recently watched videos in two steps. createCursorLoader first reads the track ids from
 * MyProvider's last-view table, newest first. It then returns a CursorLoader over MediaStore
 * videos limited to those ids and ordered by where each id sits in that list. setupAdapter builds
 * the adapter with no cursor and restarts the loader with this fragment as callbacks, and list
 * taps go to LastViewedItemClickListener.
 */
package com.video.player.browse;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.music.videoplayer.R;
import com.video.player.adapter.TrackMenuCursorAdapter;
import com.video.player.db.MyProvider;

/**
 * Shows recently viewed videos. Ids come from the last-view table, and the video rows come from
 * MediaStore.
 */
public class LastViewedFragment extends RetainedCursorFragment {

    /**
     * Typed as AbsListView, so the layout's R.id.grid view may be either a list or a grid.
     */
    protected AbsListView listView;


    /**
     * Empty public constructor, which the framework needs to recreate the fragment.
     */
    public LastViewedFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // getLayoutId chooses the layout, and the view with id grid inside it has to be an
        // AbsListView.
        View view = inflater.inflate(getLayoutId(), container, false);
        listView = (AbsListView) view.findViewById(R.id.grid);
        setupAdapter();
        return view;
    }


    protected void setupAdapter() {

        String[] from = new String[]{"title"};
        int[] views = new int[]{R.id.title};
        // Starts with no cursor. The loader result arrives through swapCursor.
        adapter = new TrackMenuCursorAdapter(getActivity(), R.layout.row_video, null, from, views);
        listView.setAdapter(adapter);
        // Every setupAdapter call restarts the same loaderId, which replaces the earlier loader
        // and destroys it with its cursor.
        getActivity().getLoaderManager().restartLoader(
                loaderId,
                null, this
        );

        listView.setOnItemClickListener(new LastViewedItemClickListener(this));
    }

    @Override
    protected Loader<Cursor> createCursorLoader(int id, Bundle args) {

        StringBuilder ids = new StringBuilder();
        // This last-view query runs synchronously inside createCursorLoader, on the thread that
        // calls it.
        Cursor cursor = getActivity().getContentResolver().query(
                MyProvider.LAST_VIEW_URI, null, null, null, "date_added DESC");
        // A null cursor leaves ids empty.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Builds a comma-separated id list, most recently added first. For example,
                    // ids 12, 7 and 30 give "12,7,30".
                    ids.append(cursor.getString(cursor.getColumnIndex("track_id")));
                    // isLast decides the separator, so no comma trails the last id.
                    if (!cursor.isLast()) {
                        ids.append(",");
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        // With no last-view rows the clause becomes "_id IN ()". Rows are sorted by where their
        // id stands in the list, so the most recently viewed comes first.
        String selection = MediaStore.Video.VideoColumns._ID + " IN (" + ids.toString() + ")";
        // The order expression looks for ',' id ',' inside the bound text ",12,7,30,": id 12 is
        // found at position 1, 7 at 4 and 30 at 6, so ascending order gives 12, 7, 30. The commas
        // on both sides keep id 3 from matching inside 30.
        String recency = "instr(?, ',' || " + MediaStore.Video.VideoColumns._ID + " || ',')";
        // The ids are written into the selection text itself. The selection has no placeholder, so
        // the one argument lines up with the ? in the order expression.
        return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, selection,
                new String[]{"," + ids + ","}, recency);
    }
}
