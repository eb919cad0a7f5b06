/*
 * Loads the favorites for the spinner entry just picked. Entry 0 queries all favorites ordered by
 * position_video and hides rename and delete. Any other entry filters by that playlist name,
 * orders by position_playlist and shows both buttons. In both cases a new VideoMenuCursorAdapter
 * goes onto the list, and the position is saved under SPINNER_POSITION_FAVORITE.
 */
package com.video.player.browse;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.music.videoplayer.R;
import com.video.player.adapter.VideoMenuCursorAdapter;
import com.video.player.db.MyProvider;
import com.video.player.helper.AppUtils;

class PlaylistSelectedListener implements AdapterView.OnItemSelectedListener {
    final FavoriteFragment fragment;

    PlaylistSelectedListener(FavoriteFragment mainFavoriteFragment) {
        this.fragment = mainFavoriteFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Cursor cursor;
        // Stays empty for entry 0; for a playlist it carries the name into the adapter.
        String playlistTitle = "";
        String selection = null;
        String sortOrder = null;
        String[] selectionArgs = null;
        String[] from = {"track_name", "publishedAt"};
        int[] views = {R.id.title, R.id.titlePublishedAt};
        String selectedItem = (String) parent.getItemAtPosition(position);
        // Example: with items all videos, Road and Gym, position 2 gives the selection
        // playlist_name = ? with the argument Gym.
        if (position != 0) {
            sortOrder = "position_playlist";
            selection = "playlist_name = ?";
            selectionArgs = new String[]{selectedItem};

            fragment.playlistName = selectedItem;
            fragment.renameButton.setVisibility(View.VISIBLE);
            fragment.deleteButton.setVisibility(View.VISIBLE);
            playlistTitle = selectedItem;

        } else if (position == 0) {
            sortOrder = "position_video";
            fragment.playlistName = "---video---";
            fragment.renameButton.setVisibility(View.GONE);
            fragment.deleteButton.setVisibility(View.GONE);
        }

        // The query runs synchronously. A new adapter replaces the previous one on each selection,
        // and the previous one's cursor is closed.
        cursor = fragment.getActivity().getContentResolver().query(MyProvider.FAVORITE_URI, null, selection, selectionArgs, sortOrder);
        if (fragment.videoAdapter != null) fragment.videoAdapter.changeCursor(null);

        fragment.videoAdapter = new VideoMenuCursorAdapter(fragment.getActivity(),
                R.layout.row_video, cursor, from, views, playlistTitle);

        fragment.listView.setAdapter(fragment.videoAdapter);
        fragment.videoAdapter.notifyDataSetChanged();
        // loadPlaylists later restores this position, or falls back to 0 if the playlist list has
        // since become shorter.
        AppUtils.saveActivityInt(fragment.getActivity(), "SPINNER_POSITION_FAVORITE", position);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
