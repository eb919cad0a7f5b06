/*
 * Reacts to the media player finishing a track by calling the activity's fastForward, unless the
 * activity's stopped flag is set.
 */
package com.video.player.player_video;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    private final VideoPlayerActivity activity;

    CompletionListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (!activity.stopped) {
            activity.fastForward();
        }
    }
}
