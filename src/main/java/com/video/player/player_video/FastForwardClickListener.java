/*
 * Handles taps on the overlay's fast-forward button by calling the player's fastForward, and does
 * nothing while no player is set.
 */
package com.video.player.player_video;

import android.view.View;

class FastForwardClickListener implements View.OnClickListener {
    final PlaybackOverlay controller;

    FastForwardClickListener(PlaybackOverlay controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller.player != null) {
            controller.player.fastForward();
        }
    }
}
