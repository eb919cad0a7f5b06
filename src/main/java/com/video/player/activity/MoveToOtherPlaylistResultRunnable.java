/*
 * UI-thread follow-up to MoveToOtherPlaylistRunnable. On success it toasts the track label, the
 * moved message and the target playlist name, and returns RESULT_OK; on failure it sets
 * RESULT_CANCELED without a toast. Either way the activity finishes.
 */
package com.video.player.activity;

import android.app.Activity;
import android.widget.Toast;

import com.music.videoplayer.R;

class MoveToOtherPlaylistResultRunnable implements Runnable {
    final MoveToOtherPlaylistRunnable task;
    final boolean moved;

    MoveToOtherPlaylistResultRunnable(final MoveToOtherPlaylistRunnable task,boolean moved) {
        this.task = task;
        this.moved = moved;
    }

    @Override
    public void run() {

        if (moved) {
            Toast.makeText(task.activity, task.activity.track.getLabel() + " " + task.activity.getResources().getString(R.string.moved_to_playlist) + " " + task.playlistName,

                    Toast.LENGTH_SHORT).show();
            task.activity.setResult(Activity.RESULT_OK);
        } else {
            task.activity.setResult(Activity.RESULT_CANCELED);
        }

        task.activity.finish();
    }
}
