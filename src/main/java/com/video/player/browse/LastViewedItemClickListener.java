/*
 * Sends a tap on a last-viewed row to LastViewedFragment.playVideo, handing over the fragment's
 * activity, the row's cursor and its position, so playing the video is left entirely to the
 * fragment.
 */
package com.video.player.browse;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class LastViewedItemClickListener implements AdapterView.OnItemClickListener {
    final LastViewedFragment fragment;
    LastViewedItemClickListener(LastViewedFragment lastViewedFragment) {
        this.fragment = lastViewedFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Plays the clicked row through playVideo, with the cursor positioned there and the flag
        // set to false.
        Cursor cursor = (Cursor) parent.getItemAtPosition(position);
        fragment.playVideo(fragment.getActivity(), cursor, position, false);
    }

}
