/*
 * Posted by CreatePlaylistRunnable after the insert. On success it restarts loader 12345, the id
 * MoveToPlaylistActivity initialises, so that list requeries and shows the new playlist; on
 * failure it shows a long toast.
 */
package com.video.player.activity;

import android.widget.Toast;

import com.music.videoplayer.R;

class CreatePlaylistResultRunnable implements Runnable {
    final CreatePlaylistRunnable task;
    final boolean created;

    CreatePlaylistResultRunnable(final CreatePlaylistRunnable task, boolean created) {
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
