/*
 * Cursor adapter for MoveToOtherPlaylistActivity's playlist list. For every row,
 * SimpleCursorAdapter copies each column named in from into the matching view id in to, so the row
 * text comes from the base bindView call.
 */
package com.video.player.activity;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.music.videoplayer.R;

public class OtherPlaylistAdapter extends SimpleCursorAdapter  {

    final MoveToOtherPlaylistActivity activity;

    public OtherPlaylistAdapter(MoveToOtherPlaylistActivity activity, Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
        this.activity = activity;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(layout, null);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        super.bindView(view, context, cursor);

        TextView title = (TextView) view.findViewById(R.id.title);


    }



}
