/*
 * Asks the input method manager to show the soft keyboard for MakePlaylistActivity's playlistEdit
 * field, with no flags. The request takes effect only while that view has focus in a visible
 * window.
 */
package com.video.player.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
    final MakePlaylistActivity activity;

    ShowKeyboardRunnable(MakePlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(activity.playlistEdit, 0);
    }
}
