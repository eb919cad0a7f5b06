package com.video.player.browse;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final FavoriteFragment fragment;

    FavoriteItemClickListener(FavoriteFragment mainFavoriteFragment) {
        this.fragment = mainFavoriteFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> av, View view, int i, long l) {
        // The item is the list cursor moved to row i. playTrack receives it together with the
        // clicked index.
        Cursor cursor = (Cursor) av.getItemAtPosition(i);
        fragment.playTrack(fragment.getActivity(), cursor, i, true);
    }
}
