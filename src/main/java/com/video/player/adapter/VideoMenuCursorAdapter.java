/*
 * Binds playlist track rows to list or grid items that show a duration, an optional publish date,
 * a cover and a menu button. The button carries its row's cursor position. onClick moves the
 * cursor there, builds a Track via PlaylistDatabase.trackFromCursor and opens MenuActivity with
 * it, marked as a favorite and tagged with this adapter's playlist name. Unlike the media adapter,
 * durations and dates come from the cursor as ready-made strings.
 */
package com.video.player.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.music.videoplayer.MusicStartApplication;
import com.music.videoplayer.R;
import com.video.player.activity.AdActivity;
import com.video.player.activity.MenuActivity;
import com.video.player.db.PlaylistDatabase;
import com.video.player.helper.CoverCache;
import com.video.player.model.Track;

public class VideoMenuCursorAdapter extends SimpleCursorAdapter implements View.OnClickListener {

    private int layoutId;
    /**
     * Passed unchanged to MenuActivity as EXTRA_PLAYLIST_NAME on each menu click.
     */
    private String playlistName;
    private LayoutInflater inflater;
    private CoverCache imageLoader;
    private Context context;
    private boolean gridMode;

    public VideoMenuCursorAdapter(FragmentActivity context, int layout, Cursor c, String[] from, int[] to, String playlistName) {
        super(context, layout, c, from, to, 0);
        this.layoutId = layout;
        this.playlistName = playlistName;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = MusicStartApplication.getInstance().getCoverCache();
        // A non-zero AdActivity.layoutIndex switches to the grid row layout, overriding the layout
        // argument.
        this.gridMode = AdActivity.layoutIndex != 0;

        if (gridMode) {
            this.layoutId = R.layout.row_video_grid;
        }


    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // A null parent means the layout parameters of the row's root are dropped.
        return inflater.inflate(layoutId, null);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The superclass binds the from/to mapping first; the rest sets the menu tag, the
        // duration, the date and the cover.
        super.bindView(view, context, cursor);
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.menuButton);
        TextView textViewDuration = (TextView) view.findViewById(R.id.time);
        TextView textViewPublishedAt = (TextView) view.findViewById(R.id.titlePublishedAt);


        String stream = cursor.getString(cursor.getColumnIndex("stream"));
        String type = cursor.getString(cursor.getColumnIndex("type"));
        String artWork = cursor.getString(cursor.getColumnIndex("artwork"));
        String time = cursor.getString(cursor.getColumnIndex("track_duration"));
        String publishedAt = cursor.getString(cursor.getColumnIndex("publishedAt"));


        // The tag holds the cursor position so that onClick can find the row again.
        imageButton.setTag(Integer.valueOf(cursor.getPosition()));
        imageButton.setOnClickListener(this);
        textViewDuration.setVisibility(View.VISIBLE);
        // track_duration is shown as stored, with no formatting.
        textViewDuration.setText(time);


        ImageView imageView = (ImageView) view.findViewById(R.id.thumbnail);
        // Clearing first stops a recycled row from showing the previous track's cover while the
        // cover for stream loads.
        imageView.setImageBitmap(null);

        imageLoader.loadCover(stream, imageView);

        if (textViewPublishedAt != null) {
            textViewPublishedAt.setText(publishedAt);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menuButton) {
            Integer position = (Integer) v.getTag();
            Cursor cursor = getCursor();
            // Moves the shared cursor; trackFromCursor then reads whichever row it points at.
            cursor.moveToPosition(position);
            Track track = PlaylistDatabase.trackFromCursor(cursor);

            context.startActivity(new Intent(context, MenuActivity.class).putExtra("EXTRA_TRACK", track).putExtra("EXTRA_IS_FAVORITE", true).putExtra("EXTRA_PLAYLIST_NAME", playlistName));
        }
    }
}
