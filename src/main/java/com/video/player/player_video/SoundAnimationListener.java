package com.video.player.player_video;

import android.animation.AnimatorListenerAdapter;

// SKELETON: compile-only placeholder, to be written by its issue.
class SoundAnimationListener extends AnimatorListenerAdapter {
    SoundAnimationListener(PlaybackOverlay overlay) { }
}
