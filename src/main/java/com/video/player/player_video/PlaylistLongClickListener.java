/*
 * On a long press, opens the track menu for the entry at that position. Returning true consumes
 * the long press, so no ordinary item click follows it.
 */
package com.video.player.player_video;

import android.view.View;
import android.widget.AdapterView;

import com.video.player.model.Track;

class PlaylistLongClickListener implements AdapterView.OnItemLongClickListener {

    final VideoPlayerActivity activity;

    PlaylistLongClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Track track = activity.playlist.get(position);
        activity.showTrackMenu(track);
        return true;
    }
}
