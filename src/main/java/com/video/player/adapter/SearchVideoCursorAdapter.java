/*
 * Fills search-result rows from a media cursor, showing each video's title and a cover loaded from
 * its _data path. Both bindView and getDropDownView end in fillRow, so list rows and drop-down
 * rows look the same.
 */
package com.video.player.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.music.videoplayer.MusicStartApplication;
import com.music.videoplayer.R;
import com.video.player.helper.CoverCache;

public class SearchVideoCursorAdapter extends SimpleCursorAdapter {

    protected LayoutInflater inflater;
    protected Context context;

    private final CoverCache imageLoader;
    private static int rowLayout = R.layout.row_search_video;


    public SearchVideoCursorAdapter(Context context, Cursor c, String[] from, int[] to) {
        super(context, rowLayout, c, from, to, 0);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = MusicStartApplication.getInstance().getCoverCache();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(rowLayout, null);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The superclass first applies the from/to column mapping; fillRow then sets the title and
        // the thumbnail itself.
        super.bindView(view, context, cursor);
        fillRow(view, cursor);
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // A new row is inflated on every call, so convertView is never reused here.
        View view = inflater.inflate(rowLayout, parent, false);
        fillRow(view, (Cursor) getItem(position));
        return view;
    }

    private View fillRow(View view, Cursor c) {
        TextView title = (TextView) view.findViewById(R.id.title);
        ImageView imageView = (ImageView) view.findViewById(R.id.thumbnail);

        String titleString = c.getString(c.getColumnIndex("title"));
        String path = c.getString(c.getColumnIndex("_data"));
        title.setText(titleString);
        // Clears the previous bitmap so that a reused row doesn't show the old cover while the new
        // one loads.
        imageView.setImageBitmap(null);
        imageLoader.loadCover(path, imageView);
        return view;
    }
}
