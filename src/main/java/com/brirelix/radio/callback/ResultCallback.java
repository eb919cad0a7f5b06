package com.brirelix.radio.callback;

/**
 * Receives an untyped result; the receiver has to cast it.
 */
public interface ResultCallback {

    /**
     * Processes the result.
     */
    void onResult(Object result);

}
