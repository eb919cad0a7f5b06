/*
 * Moves the activity's track into the named playlist on a worker thread. It then posts
 * MoveToOtherPlaylistResultRunnable through the activity's handler, so the toast and finish run on
 * the handler's thread.
 */
package com.video.player.activity;

import com.video.player.db.PlaylistDatabase;

class MoveToOtherPlaylistRunnable implements Runnable {
    final MoveToOtherPlaylistActivity activity;
    final String playlistName;

    MoveToOtherPlaylistRunnable(MoveToOtherPlaylistActivity activity, String playlistName) {
        this.activity = activity;
        this.playlistName = playlistName;
    }

    @Override
    public void run() {
        boolean moved = PlaylistDatabase.moveTrackToPlaylist(activity.getApplicationContext(), activity.track, playlistName);
        activity.handler.post(new MoveToOtherPlaylistResultRunnable(this,moved));
    }
}
