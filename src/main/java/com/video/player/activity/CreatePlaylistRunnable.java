/*
 * Started by MoveToPlaylistActivity.onActivityResult with the title returned from
 * MakePlaylistActivity. It creates the playlist off the UI thread, then posts the outcome through
 * the activity's handler, which was built on the UI thread.
 */
package com.video.player.activity;

import android.content.Context;

import com.video.player.db.PlaylistDatabase;

class CreatePlaylistRunnable implements Runnable {
    final MoveToPlaylistActivity activity;
    final Context context;
    final String playlistName;

    CreatePlaylistRunnable(MoveToPlaylistActivity activity, Context context, String playlistName) {
        this.activity = activity;
        this.context = context;
        this.playlistName = playlistName;
    }

    @Override
    public void run() {
        boolean created = PlaylistDatabase.createPlaylist(context.getApplicationContext(), playlistName);
        activity.handler.post(new CreatePlaylistResultRunnable(this,created));
    }
}
