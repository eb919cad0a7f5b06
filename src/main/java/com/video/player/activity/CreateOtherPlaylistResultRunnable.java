/*
 * Runs after CreateOtherPlaylistRunnable posts its result. On success it restarts loader 12345 so
 * the playlist list requeries and shows the new entry; otherwise it shows a long failure toast.
 */
package com.video.player.activity;

import android.widget.Toast;

import com.music.videoplayer.R;

class CreateOtherPlaylistResultRunnable implements Runnable {
    final CreateOtherPlaylistRunnable task;
    final boolean created;

     CreateOtherPlaylistResultRunnable(final CreateOtherPlaylistRunnable task,boolean created) {
        this.task = task;
        this.created = created;
    }

    @Override
    public void run() {

        if (created) {
            task.activity.getLoaderManager().restartLoader(12345, null, task.activity);
        } else {
            Toast.makeText(task.context,R.string.playlist_created_fail,Toast.LENGTH_LONG).show();
        }

    }
}
