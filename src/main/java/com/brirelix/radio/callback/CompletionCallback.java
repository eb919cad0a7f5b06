package com.brirelix.radio.callback;

/**
 * A single callback with no arguments. AudioStreamer invokes it when playback starts.
 */
public interface CompletionCallback {

    /**
     * The interface for a listener which responds to a completed event.
     */
    void onComplete();

}
