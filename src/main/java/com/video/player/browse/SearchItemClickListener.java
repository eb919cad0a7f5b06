package com.video.player.browse;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchVideosFragment fragment;

    SearchItemClickListener(SearchVideosFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Takes the clicked row's cursor and passes saveToLastViewed true, so the chosen track is
     * saved.
     */
    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor cursor = (Cursor)parent.getItemAtPosition(position);
        fragment.playVideo(fragment.getActivity(), cursor, position, true);
    }
}
