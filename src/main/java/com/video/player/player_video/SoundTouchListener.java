/*
 * Keeps the volume panel open while the volume bar is touched. A press cancels the pending
 * runnable, clears the panel's animation and makes the panel visible. A release posts the runnable
 * again 5 seconds later.
 */
package com.video.player.player_video;

import android.view.MotionEvent;
import android.view.View;

class SoundTouchListener implements View.OnTouchListener {

    private final PlaybackOverlay controller;
    private final Runnable hideRunnable;

    SoundTouchListener(PlaybackOverlay controller, Runnable hideRunnable) {
        this.controller = controller;
        this.hideRunnable = hideRunnable;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            controller.handler.postDelayed(hideRunnable, 5000);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            controller.soundSection.clearAnimation();
            controller.soundSection.setVisibility(View.VISIBLE);
            controller.handler.removeCallbacks(hideRunnable);
        }
        // Returning false lets the seek bar handle the touch too, so dragging still changes the
        // volume.
        return false;
    }
}
