/*
 * Lists every external MediaStore video in an order chosen by a numeric code. The code is passed
 * to newInstance, read back from the arguments in onCreate and mapped to a sort clause in
 * createCursorLoader.
 */
package com.video.player.browse;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Video;

public class SortedVideosFragment extends VideoListFragment {

    private int sortOrder;

    public static SortedVideosFragment newInstance(int sortOrder) {
        Bundle args = new Bundle();
        args.putInt("EXTRA_ID", sortOrder);
        SortedVideosFragment fragment = new SortedVideosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Arguments without the key give code 0, title ascending.
        this.sortOrder = getArguments().getInt("EXTRA_ID", 0);
        super.onCreate(savedInstanceState);
    }

    @Override protected Loader<Cursor> createCursorLoader(int id, Bundle args) {

        String sort = null;

        // Codes 0 to 7 pair title, date added, duration and size, each in two directions. For
        // example, 5 gives DURATION DESC, the longest first. Any other code leaves the sort null,
        // which means the provider's default order.
        switch (sortOrder) {
            default:
                break;
            case 0:
                sort = Video.Media.TITLE + " ASC";
                break;
            case 1:
                sort = Video.Media.TITLE + " DESC";
                break;
            case 2:
                sort = Video.Media.DATE_ADDED + " DESC";
                break;
            case 3:
                sort = Video.Media.DATE_ADDED + " ASC";
                break;
            case 4:
                sort = Video.Media.DURATION + " ASC";
                break;
            case 5:
                sort = Video.Media.DURATION + " DESC";
                break;
            case 6:
                sort = Video.Media.SIZE + " ASC";
                break;
            case 7:
                sort = Video.Media.SIZE + " DESC";
                break;
        }

        // No selection, so all external videos are included.
        return new CursorLoader(getActivity(), Video.Media.EXTERNAL_CONTENT_URI, null, null, null, sort);

    }
}
