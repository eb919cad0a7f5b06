/*
 * Click listener that reruns the owning SearchFragment's search whenever the view is clicked.
 */
package com.video.player.browse;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final SearchFragment owner;

    RefreshClickListener(SearchFragment searchFragment) {
        owner = searchFragment;
    }

    @Override public void onClick(View view) {
        owner.performSearch();
    }
}
