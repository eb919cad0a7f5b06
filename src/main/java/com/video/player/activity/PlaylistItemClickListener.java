/*
 * On a tap, takes the cursor moved to that row, reads its playlist_name and passes it to
 * MoveToPlaylistActivity.addToPlaylist, which runs the insert on a new thread. A null item does
 * nothing.
 */
package com.video.player.activity;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
    final MoveToPlaylistActivity activity;

    PlaylistItemClickListener( MoveToPlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor c = (Cursor) parent.getItemAtPosition(position);
        if (c != null) {
            String playlistName = c.getString(c.getColumnIndex("playlist_name"));
            activity.addToPlaylist(playlistName);
        }
    }
}
