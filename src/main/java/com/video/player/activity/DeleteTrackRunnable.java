/*
 * Worker-thread body that removes the listener's track from the playlist named by the menu
 * activity's playlistName field; no result is reported back.
 */
package com.video.player.activity;

import com.video.player.db.PlaylistDatabase;

class DeleteTrackRunnable implements Runnable {
    final DeleteTrackListener listener;

    DeleteTrackRunnable(DeleteTrackListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        PlaylistDatabase.removeTrackFromPlaylist(listener.activity.getApplicationContext(), listener.track, listener.activity.playlistName);
    }
}
