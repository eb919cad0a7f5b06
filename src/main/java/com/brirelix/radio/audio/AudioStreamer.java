package com.brirelix.radio.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.brirelix.radio.callback.CompletionCallback;

/**
 * Streams audio from a URL. Preparing begins at construction, and playback starts by itself once
 * the stream is prepared.
 */
public class AudioStreamer {

    /** The MediaPlayer instance. */
    private MediaPlayer player = null;

    /** The listener informed when playback starts. */
    private CompletionCallback listener;

    private String url;

    public AudioStreamer(String url)
    {
        this.url = url;
        prepare();
    }

    /**
     * Sets the completion listener.
     */
    public void setListener(CompletionCallback listener) {
        this.listener = listener;
    }

    /**
     * Prepares the stream asynchronously; playback starts once it is prepared.
     */
    public void prepare() {
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);

        try {
            player.setDataSource(url);
            player.setOnPreparedListener(new PreparedListener(this));
            player.setOnErrorListener(new ErrorListener(this));

            // Returns immediately; PreparedListener calls play when the stream is ready.
            player.prepareAsync();

        } catch (Exception e) {
            // If setting up the source fails, the error is only logged, and the player never
            // becomes prepared or plays.
            e.printStackTrace();
        }
    }

    /**
     * Starts playing the audio stream.
     */
    public void play() {
        // This does nothing after release or while the player is already playing.
        if (player != null && !player.isPlaying()) {
            player.start();

            if (listener != null) {
                // The listener fires only when playback has actually been started.
                listener.onComplete();
            }
        }
    }

    /**
     * Stops, releases and nulls the audio player so its resources can be garbage collected.
     */
    public void release() {
        if (player != null) {
            // stop throws before the stream is prepared, or when its source could not be set;
            // release works in every state.
            try {
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            player.release();
            // Once this is null, later calls to play and release do nothing.
            player = null;
        }
    }

}
