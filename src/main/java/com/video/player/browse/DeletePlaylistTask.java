/*
 * Worker started when the remove dialog's checkbox is ticked. It calls
 * PlaylistDatabase.deletePlaylist for the current playlist name. On success it resets the saved
 * favorite spinner position to 0 and broadcasts ACTION_UPDATE_MAIN_FAVORITE.
 */
package com.video.player.browse;

import android.content.Intent;

import com.video.player.db.PlaylistDatabase;
import com.video.player.helper.AppUtils;

class DeletePlaylistTask implements Runnable {
    final RemoveClickListener listener;

    DeletePlaylistTask(RemoveClickListener removeClickListener) {
        this.listener = removeClickListener;
    }

    @Override
    public void run() {
        boolean isRemove = PlaylistDatabase.deletePlaylist(listener.activity.getApplicationContext(), listener.fragment.playlistName);
        if (isRemove) {
            AppUtils.saveActivityInt(listener.activity, "SPINNER_POSITION_FAVORITE", 0);
            listener.activity.sendBroadcast(new Intent("ACTION_UPDATE_MAIN_FAVORITE"));
        }
    }
}
