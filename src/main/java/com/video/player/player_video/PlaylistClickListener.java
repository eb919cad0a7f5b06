/*
 * Plays the tapped playlist entry. It records the index and track on the activity, stops the
 * current track, and starts the new one. It then hides the playlist view and refreshes the
 * playlist.
 */
package com.video.player.player_video;

import android.view.View;
import android.widget.AdapterView;

class PlaylistClickListener implements AdapterView.OnItemClickListener {
    final VideoPlayerActivity activity;

    PlaylistClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.currentIndex = position;
        activity.currentTrack = activity.playlist.get(activity.currentIndex);
        activity.stopCurrentTrack();
        activity.playTrack(activity.currentTrack);
        activity.playlistView.setVisibility(View.GONE);
        activity.refreshPlaylist();
    }
}
