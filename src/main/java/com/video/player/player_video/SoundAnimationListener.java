/*
 * Hides the PlaybackOverlay's sound section once the animation it listens to ends.
 */
package com.video.player.player_video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Listener of the volume panel's animator: once the animation ends, the panel goes away.
 */
class SoundAnimationListener extends AnimatorListenerAdapter {
    private final PlaybackOverlay controller;

    SoundAnimationListener(PlaybackOverlay controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator also calls onAnimationEnd after a cancel, so a cancelled animation still hides
        // the section.
        controller.soundSection.setVisibility(View.GONE);
    }
}
