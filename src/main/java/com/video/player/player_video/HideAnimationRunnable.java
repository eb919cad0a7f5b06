/*
 * A delayed task that starts the volume panel's animator, but only if the panel is still visible
 * when it runs. The sound button and volume bar listeners post it and cancel it on the overlay's
 * handler.
 */
package com.video.player.player_video;

import android.animation.ObjectAnimator;
import android.view.View;

class HideAnimationRunnable implements Runnable {
    private final PlaybackOverlay controller;
    private final ObjectAnimator animator;

    HideAnimationRunnable(PlaybackOverlay controller, ObjectAnimator animator) {
        this.controller = controller;
        this.animator = animator;
    }

    @Override
    public void run() {
        if (controller.soundSection.getVisibility() == View.VISIBLE) {
            animator.start();
        }
    }
}
