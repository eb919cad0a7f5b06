/*
 * Runs on a worker thread started by MoveToPlaylistActivity.addToPlaylist. It adds the activity's
 * track to the named playlist, then hands the boolean outcome to the UI thread through the
 * activity's handler.
 */
package com.video.player.activity;

import com.video.player.db.PlaylistDatabase;

class AddToPlaylistRunnable implements Runnable {
    final MoveToPlaylistActivity activity;
    final String playlistName;

    AddToPlaylistRunnable(MoveToPlaylistActivity activity,String playlistName) {
        this.activity = activity;
        this.playlistName = playlistName;
    }

    @Override
    public void run() {
        boolean added = PlaylistDatabase.addTrackToPlaylist(activity.getApplicationContext(), activity.track, playlistName);
        activity.handler.post(new AddToPlaylistResultRunnable(this,added));
    }
}
