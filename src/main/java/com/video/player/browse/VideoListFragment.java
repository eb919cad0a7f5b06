package com.video.player.browse;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Video;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.music.videoplayer.R;
import com.video.player.adapter.TrackMenuCursorAdapter;

/**
 * Lists all external videos. Subclasses narrow or order the result by overriding
 * createCursorLoader.
 */
public class VideoListFragment extends CursorFragment {

    /**
     * Static, so one loader id is shared by every instance and subclass.
     */
    protected static int loaderId = "VideoMedia".hashCode();

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(getLayoutId(), container, false);
        listView = (AbsListView)root.findViewById(R.id.grid);
        initList();

        return root;

    }

    protected void initList() {

        String[] from = new String[] { Video.Media.TITLE };
        int[] to = new int[] { R.id.title };

        adapter = new TrackMenuCursorAdapter(getActivity(), R.layout.row_video, null, from, to);
        listView.setAdapter(adapter);

        // Loaders live in the activity's LoaderManager. Restarting the one id replaces the loader
        // of the list shown before, or of this list's earlier view, and destroys it with its cursor.
        getActivity().getLoaderManager().restartLoader(loaderId, null, this);
        listView.setOnItemClickListener(new VideoItemClickListener(this));

    }

    @Override protected Loader<Cursor> createCursorLoader(int id, Bundle args) {
        // A null projection returns every column, which playVideo reads by name.
        return new CursorLoader(getActivity(), Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
    }

}
