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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is the list cursor moved to row position. playTrack receives it together with
        // the clicked index.
        Cursor cursor = (Cursor) parent.getItemAtPosition(position);
        fragment.playTrack(fragment.getActivity(), cursor, position, true);
    }
}
