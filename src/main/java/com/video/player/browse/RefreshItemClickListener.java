/*
 * Item click listener that reruns the owning SearchFragment's search on any item click, whichever
 * item or position was clicked.
 */
package com.video.player.browse;

import android.view.View;
import android.widget.AdapterView;

class RefreshItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFragment owner;

    RefreshItemClickListener(SearchFragment searchFragment) {
        owner = searchFragment;
    }

    @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        owner.performSearch();
    }
}
