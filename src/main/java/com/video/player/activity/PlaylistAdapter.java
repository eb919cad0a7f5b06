/*
 * Cursor adapter backing MoveToPlaylistActivity's list. It starts without a cursor and receives
 * one through swapCursor when the loader finishes; SimpleCursorAdapter then binds the
 * playlist_name column to R.id.title in each row_add_to_playlist row.
 */
package com.video.player.activity;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SimpleCursorAdapter;

public class PlaylistAdapter extends SimpleCursorAdapter  {

    final MoveToPlaylistActivity playlistActivity;

    public PlaylistAdapter(MoveToPlaylistActivity playlistActivity,Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
        this.playlistActivity = playlistActivity;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(layout, null);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        super.bindView(view, context, cursor);
    }

}
