/*
 * Renames the dialog's track inside the menu activity's current playlist, reaching the activity,
 * track and new name through the RenameStartRunnable and its listener.
 */
package com.video.player.activity;

import com.video.player.db.PlaylistDatabase;

class RenameTrackRunnable implements Runnable {
    final RenameStartRunnable runnable;

    RenameTrackRunnable(RenameStartRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        PlaylistDatabase.renameTrackInPlaylist(runnable.listener.activity.getApplicationContext(), runnable.listener.track, runnable.listener.activity.playlistName, runnable.newName);
    }
}
