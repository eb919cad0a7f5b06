/*
 * On confirmation, removes the track from the menu activity's current playlist on a new thread. It
 * closes the activity at once, without waiting for the removal to finish.
 */
package com.video.player.activity;

import android.content.DialogInterface;

import com.video.player.model.Track;

class DeleteTrackListener implements DialogInterface.OnClickListener {

    final MenuActivity activity;
    final Track track;

    DeleteTrackListener(MenuActivity activity, Track track) {
        this.activity = activity;
        this.track = track;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // We run the deletion in background thread...
        new Thread(new DeleteTrackRunnable(this)).start();
        activity.finish();
    }
}
