/*
 * Reads the playlist_name column of the cursor row at the tapped position and asks
 * MoveToOtherPlaylistActivity to move the track there; a null item is ignored. The cursor adapter
 * moves the cursor to that row before returning it.
 */
package com.video.player.activity;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class OtherPlaylistItemClickListener implements AdapterView.OnItemClickListener {
    final MoveToOtherPlaylistActivity activity;

    OtherPlaylistItemClickListener(MoveToOtherPlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor c = (Cursor) parent.getItemAtPosition(position);
        if (c != null) {
            String playlistName = c.getString(c.getColumnIndex("playlist_name"));
            activity.moveToPlaylist(playlistName);
        }
    }
}
