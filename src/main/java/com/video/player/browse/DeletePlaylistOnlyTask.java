/*
 * Worker started when the remove dialog's checkbox is left unticked. It calls
 * PlaylistDatabase.deletePlaylistOnly for the fragment's current playlist name. Only on success
 * does it reset the saved favorite spinner position to 0 and broadcast ACTION_UPDATE_MAIN_FAVORITE
 * so the favorite screen reloads.
 */
package com.video.player.browse;

import android.content.Intent;

import com.video.player.db.PlaylistDatabase;
import com.video.player.helper.AppUtils;

class DeletePlaylistOnlyTask implements Runnable {
    final RemoveClickListener listener;

    DeletePlaylistOnlyTask(RemoveClickListener removeClickListener) {
        this.listener = removeClickListener;
    }

    @Override
    public void run() {
        boolean isRemove = PlaylistDatabase.deletePlaylistOnly(listener.activity.getApplicationContext(), listener.fragment.playlistName);
        if (isRemove) {
            AppUtils.saveActivityInt(listener.activity, "SPINNER_POSITION_FAVORITE", 0);
            listener.activity.sendBroadcast(new Intent("ACTION_UPDATE_MAIN_FAVORITE"));
        }
    }
}
