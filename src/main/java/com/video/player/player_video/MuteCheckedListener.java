/*
 * Applies the sound toggle's checked state to playback. When checked it restores the volume kept
 * in the application instance, and when unchecked it sets the volume to 0. Both branches switch
 * the toggle and sound button icons to match.
 */
package com.video.player.player_video;

import android.widget.CompoundButton;

import com.music.videoplayer.MusicStartApplication;
import com.music.videoplayer.R;

class MuteCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final PlaybackOverlay controller;

    MuteCheckedListener(PlaybackOverlay controller) {
        this.controller = controller;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isUnmuted) {
        if (isUnmuted) {
            // Muting never changes the stored value, so unmuting returns to the level the volume
            // bar last saved.
            int lastUnmutedVolume = MusicStartApplication.getInstance().getVolume();
            controller.player.setVolume(lastUnmutedVolume);
            controller.soundToggle.setButtonDrawable(R.drawable.ic_sound_blue);
            controller.soundButton.setImageResource(R.drawable.ic_sound_blue);
        } else {
            controller.player.setVolume(0);
            controller.soundButton.setImageResource(R.drawable.ic_sound_off_blue);
            controller.soundToggle.setButtonDrawable(R.drawable.ic_sound_off_blue);
        }
    }
}
