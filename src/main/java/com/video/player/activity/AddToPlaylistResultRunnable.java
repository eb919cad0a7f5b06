/*
 * Posted to the UI thread by AddToPlaylistRunnable once the database insert finishes. It shows a
 * toast with the track label and a success or failure message, and sets RESULT_OK only on success.
 */
package com.video.player.activity;

import android.app.Activity;
import android.widget.Toast;

import com.music.videoplayer.R;

class AddToPlaylistResultRunnable implements Runnable {
    final AddToPlaylistRunnable task;
    final boolean moved;

    AddToPlaylistResultRunnable(final AddToPlaylistRunnable task, boolean moved) {
        this.task = task;
        this.moved = moved;
    }

    @Override
    public void run() {

        if (moved) {
            Toast.makeText(task.activity, task.activity.track.getLabel() + " " + task.activity.getResources().getString(R.string
                    .added_in_favorite),
                    Toast.LENGTH_SHORT).show();
            task.activity.setResult(Activity.RESULT_OK);
        } else {
            Toast.makeText(task.activity, task.activity.track.getLabel() + " " + task.activity.getResources().getString(R.string.cannot_add_into_favorite),
                    Toast.LENGTH_SHORT).show();
        }

        // Reached on both branches, so a failed add also closes the screen, leaving the default
        // result.
        task.activity.finish();

    }
}
