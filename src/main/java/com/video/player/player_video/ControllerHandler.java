/*
 * Runs the overlay's two timed jobs on the thread that owns this handler. Message 2 refreshes the
 * progress views and schedules itself again, and message 1 removes the overlay. The overlay is
 * reached only through a weak reference, so a message still queued after the overlay has been
 * dropped does nothing.
 */
package com.video.player.player_video;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

    /**
     * The {@link android.os.Handler} for the {@link com.video.player.player_video.PlaybackOverlay}:
     * hides it and refreshes its progress.
     */
    class ControllerHandler extends Handler {

        /**
         * Held weakly because queued messages point back to this handler, and a strong reference
         * would keep the overlay alive through them.
         */
        private final WeakReference<PlaybackOverlay> controllerRef;

        ControllerHandler(PlaybackOverlay controller) {
            controllerRef = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            PlaybackOverlay controller = controllerRef.get();
            // Both codes are ignored before a player has been set.
            if (controller != null && controller.player != null) {
                int pos;
                switch (msg.what) {
                    case 2:
                        pos = controller.updateProgress();
                        // The loop ends while the user drags the bar, after hide, or when paused.
                        // A call to show or a finished drag restarts it by sending message 2
                        // again.
                        if (!controller.seeking && controller.attached && controller.player.isPlaying()) {
                            msg = obtainMessage(2);
                            // Aligns the next refresh with the next whole second of playback. At
                            // 12350 ms the wait is 1000 - 350 = 650 ms.
                            sendMessageDelayed(msg, 1000 - (pos % 1000));
                        }
                        break;
                    case 1:
                        controller.hide();
                        break;
                }
            }
        }
    }
