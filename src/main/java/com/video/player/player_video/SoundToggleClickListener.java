package com.video.player.player_video;

import android.view.View;

class SoundToggleClickListener implements View.OnClickListener {

    private final PlaybackOverlay controller;
    private final Runnable hideRunnable;

    SoundToggleClickListener(PlaybackOverlay controller, Runnable hideRunnable) {
        this.controller = controller;
        this.hideRunnable = hideRunnable;
    }

    @Override
    public void onClick(View v) {
        // Toggles the volume panel. Opening schedules the animation runnable 5 seconds later, in
        // place of one an earlier opening left pending, and closing cancels any running view
        // animation.
        if (controller.soundSection.getVisibility() == View.GONE) {
            controller.soundSection.setVisibility(View.VISIBLE);
            controller.handler.removeCallbacks(hideRunnable);
            controller.handler.postDelayed(hideRunnable, 5000);
        } else {
            controller.soundSection.clearAnimation();
            controller.soundSection.setVisibility(View.GONE);
        }
    }
}
