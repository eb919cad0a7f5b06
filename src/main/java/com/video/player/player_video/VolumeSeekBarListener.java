/*
 * Applies the volume bar to the player on every progress change. When the drag ends, it stores the
 * value in the application and syncs the mute toggle.
 */
package com.video.player.player_video;

import android.widget.SeekBar;

import com.music.videoplayer.MusicStartApplication;

class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final PlaybackOverlay controller;

    VolumeSeekBarListener(PlaybackOverlay controller) {
        this.controller = controller;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        MusicStartApplication.getInstance().setVolume(progress);
        // setChecked fires MuteCheckedListener only if the state actually changes. When checked,
        // that listener re-applies the newly stored volume.
        if (progress == 0) {
            controller.soundToggle.setChecked(false);
        } else {
            controller.soundToggle.setChecked(true);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // nothing
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for both user drags and programmatic setProgress calls, including the initial value
        // set in bindSoundViews.
        controller.player.setVolume(progress);
    }
}
