/*
 * Starts the owning SearchFragment's search when the keyboard's Done action fires.
 */
package com.video.player.browse;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchFragment owner;

    SearchEditorActionListener(SearchFragment searchFragment) {
        owner = searchFragment;
    }

    @Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        boolean handled = false;
        // Other actions return false, so the text view still handles them in its usual way.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            owner.performSearch();
            handled = true;
        }
        return handled;
    }
}
