/*
 * On a tap, toggles between play and pause through the overlay, then shows the overlay and
 * restarts its three-second hide timer.
 */
package com.video.player.player_video;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final PlaybackOverlay controller;

    PlayPauseClickListener(PlaybackOverlay controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.doPauseResume();
        controller.show(3000);
    }
}
