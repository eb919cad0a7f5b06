/*
 * Creates a playlist with the given name on a worker thread. It then posts the boolean outcome
 * through MoveToOtherPlaylistActivity's handler, so CreateOtherPlaylistResultRunnable can refresh
 * the list or report failure there.
 */
package com.video.player.activity;

import android.content.Context;

import com.video.player.db.PlaylistDatabase;

class CreateOtherPlaylistRunnable implements Runnable {
    final MoveToOtherPlaylistActivity activity;
    final Context context;
    final String playlistName;

    CreateOtherPlaylistRunnable(final MoveToOtherPlaylistActivity activity,final Context context,final String playlistName) {
        this.activity = activity;
        this.context = context;
        this.playlistName = playlistName;
    }
    
    @Override
    public void run() {
        boolean created = PlaylistDatabase.createPlaylist(context.getApplicationContext(), playlistName);
        activity.handler.post(new CreateOtherPlaylistResultRunnable(this,created));
    }
}
