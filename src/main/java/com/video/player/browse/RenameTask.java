/*
 * Worker that passes the current playlistName and the new name to
 * PlaylistDatabase.updatePlaylistName, then broadcasts ACTION_UPDATE_MAIN_FAVORITE without
 * checking any result. playlistName is read when the task runs, not when it was created.
 */
package com.video.player.browse;

import android.content.Intent;

import com.video.player.db.PlaylistDatabase;

class RenameTask implements Runnable {
    final RenameClickListener listener;
    final String newName;

    RenameTask(RenameClickListener renameClickListener, String newName) {
        this.listener = renameClickListener;
        this.newName = newName;
    }

    @Override
    public void run() {
        PlaylistDatabase.updatePlaylistName(listener.activity, listener.fragment.playlistName, this.newName);

        listener.activity.sendBroadcast(new Intent("ACTION_UPDATE_MAIN_FAVORITE"));
    }
}
