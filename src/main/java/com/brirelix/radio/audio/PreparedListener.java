/*
 * Starts the streamer's playback as soon as its asynchronously prepared MediaPlayer reports it is
 * ready.
 */
package com.brirelix.radio.audio;

import android.media.MediaPlayer;
import android.util.Log;

class PreparedListener implements MediaPlayer.OnPreparedListener {

    final AudioStreamer streamer;

    PreparedListener(AudioStreamer streamer) {
        this.streamer = streamer;
    }

    @Override
    public void onPrepared(MediaPlayer player)
    {
        Log.e("AudioStreamer", "Prepared");
        // play also informs the streamer's listener that playback has started.
        streamer.play();
    }

}
