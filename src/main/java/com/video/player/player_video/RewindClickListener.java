/*
 * Handles taps on the overlay's rewind button by calling the player's rewind, and does nothing
 * while no player is set.
 */
package com.video.player.player_video;

import android.view.View;

class RewindClickListener implements View.OnClickListener {
    final PlaybackOverlay controller;

    RewindClickListener(PlaybackOverlay controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller.player != null) {
            controller.player.rewind();
        }
    }
}
