/*
 * On a tap, stops playback through the overlay, then shows the overlay for another three seconds.
 */
package com.video.player.player_video;

import android.view.View;

class StopClickListener implements View.OnClickListener {
    final PlaybackOverlay controller;

    StopClickListener(PlaybackOverlay controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.doStop();
        controller.show(3000);
    }
}
