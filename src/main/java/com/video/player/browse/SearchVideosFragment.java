/*
 * Lists external MediaStore videos whose title contains a query given at creation, using the same
 * layout and row adapter as the other video lists but its own loader id. onCreate reads the query
 * from the arguments. onCreateView inflates the layout, and initList attaches the adapter,
 * restarts the search loader and sends clicks to playVideo through SearchItemClickListener.
 * createCursorLoader turns the query into a title filter.
 */
package com.video.player.browse;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Video;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.music.videoplayer.R;
import com.video.player.adapter.TrackMenuCursorAdapter;

public class SearchVideosFragment extends VideoListFragment {


    /**
     * A fixed id makes each search restart the same loader and replace the earlier results.
     * VideoListFragment's lists share a different fixed id.
     */
    protected static int searchLoaderId = "SearchMedia".hashCode();

    private String query;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(getLayoutId(), container, false);
        listView = (AbsListView)root.findViewById(R.id.grid);
        initList();

        return root;
    }

    public static SearchVideosFragment newInstance(String query) {
        Bundle args = new Bundle();
        args.putString("EXTRA_QUERY", query);
        SearchVideosFragment fragment = new SearchVideosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            query = args.getString("EXTRA_QUERY");
        }

    }

    @Override protected void initList() {

        String[] from = new String[] { Video.Media.TITLE };
        int[] to = new int[] { R.id.title };

        adapter = new TrackMenuCursorAdapter(getActivity(), R.layout.row_video, null, from, to);
        listView.setAdapter(adapter);

        // restartLoader discards any loader already under this id, so a new query never reuses the
        // previous results. This fragment serves as the callbacks.
        getActivity().getLoaderManager().restartLoader(searchLoaderId, null, this);
        listView.setOnItemClickListener(new SearchItemClickListener(this));

    }

    @Override protected Loader<Cursor> createCursorLoader(int id, Bundle args) {

        String selection = null;
        String[] selectionArgs = null;
        // A null or empty query adds no selection, so every external video is listed.
        if (!TextUtils.isEmpty(query)) {
            selection = Video.Media.TITLE + " like ?";
            // The query "cat" becomes "%cat%", which also matches titles such as "Concatenate".
            // SQLite's LIKE ignores ASCII case, and a % or _ typed in the query acts as a
            // wildcard.
            selectionArgs = new String[] { "%" + query + "%" };
        }

        Log.i("getCursorLoader", query);
        Log.i("getCursorLoader", selection + "");

        return new CursorLoader(getActivity(), Video.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, null);

    }
}
