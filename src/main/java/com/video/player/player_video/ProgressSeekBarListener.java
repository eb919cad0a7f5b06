/*
 * Lets the user scrub playback with the overlay's 1000-step progress bar. Starting a drag pins the
 * overlay open and stops the refresh loop through the seeking flag. Each user move seeks at once.
 * Releasing clears the flag, refreshes the views, and restarts both the hide timer and the refresh
 * loop.
 */
package com.video.player.player_video;

import android.widget.SeekBar;

class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final PlaybackOverlay controller;

    ProgressSeekBarListener(PlaybackOverlay controller) {
        this.controller = controller;
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        // An hour-long timeout keeps the overlay up for the whole drag. Removing message 2 stops
        // refreshes that would move the thumb under the finger.
        controller.show(3600000);
        controller.seeking = true;
        controller.handler.removeMessages(2);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
        if (controller.player == null || !fromuser) {
            return;
        }
        // Converts bar steps to milliseconds in long arithmetic. For example, step 250 on a 600000
        // ms video seeks to 150000 ms.
        long newposition = ((long) controller.player.getDuration() * progress) / 1000L;
        int position = (int) newposition;
        controller.player.seekTo(position);
        if (controller.currentTimeText != null) {
            controller.currentTimeText.setText(controller.formatTime(position));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        controller.seeking = false;
        controller.updateProgress();
        controller.updatePausePlay();
        controller.show(3000);
        controller.handler.sendEmptyMessage(2);
    }
}
