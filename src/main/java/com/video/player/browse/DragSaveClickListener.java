/*
 * OK handler for the reorder dialog. It passes adapter.getIds() and the playlist name to
 * PlaylistDatabase.updatePlaylistOrder, then replaces the main fragment with a fresh
 * FavoriteFragment so the list is rebuilt, and finally dismisses the dialog.
 */
package com.video.player.browse;

import android.app.Activity;
import android.content.DialogInterface;

import com.video.player.adapter.DraggableTrackAdapter;
import com.video.player.db.PlaylistDatabase;

class DragSaveClickListener implements DialogInterface.OnClickListener {
    final FavoriteFragment fragment;
    final DraggableTrackAdapter adapter;
    final Activity activity;

    DragSaveClickListener(FavoriteFragment mainFavoriteFragment, DraggableTrackAdapter adapter, Activity activity) {
        this.fragment = mainFavoriteFragment;
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PlaylistDatabase.updatePlaylistOrder(activity, adapter.getIds(), fragment.playlistName);
        fragment.replaceMainFragment(new FavoriteFragment());
        dialog.dismiss();
    }
}
