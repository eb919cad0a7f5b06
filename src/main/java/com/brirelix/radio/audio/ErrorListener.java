/*
 * Logs media player errors for the streamer without acting on them.
 */
package com.brirelix.radio.audio;

import android.media.MediaPlayer;
import android.util.Log;

class ErrorListener implements MediaPlayer.OnErrorListener {

    final AudioStreamer streamer;

    ErrorListener(AudioStreamer streamer)
    {
        this.streamer = streamer;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra)
    {
        Log.e("AudioStreamer", "Error");
        // Returning false tells MediaPlayer the error was not handled, so it then calls a
        // completion listener if one is set.
        return false;
    }

}
