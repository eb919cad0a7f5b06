/*
 * Binds MediaStore video rows to list or grid items that show a title, a duration, an optional
 * date and a cover, each with a menu button. bindView tags the button with the row's cursor
 * position and registers the adapter as its listener. onClick moves the shared cursor back to that
 * position, rebuilds a Track from its columns and opens MenuActivity with it, marked as not a
 * favorite. The constructor chooses the layout once from AdActivity.layoutIndex.
 */
package com.video.player.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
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
import com.video.player.helper.AppUtils;
import com.video.player.helper.CoverCache;
import com.video.player.model.Track;

public class TrackMenuCursorAdapter extends SimpleCursorAdapter implements View.OnClickListener {

    private int layoutId;
    protected LayoutInflater inflater;
    private boolean gridMode;
    private CoverCache imageLoader;
    /**
     * The activity that owns the list; onClick starts MenuActivity from it.
     */
    private FragmentActivity context;

    public TrackMenuCursorAdapter(FragmentActivity context, int layoutResource, Cursor c, String[] from, int[] to) {
        super(context, layoutResource, c, from, to, 0);
        this.layoutId = layoutResource;
        // Non-zero layoutIndex swaps in the grid row layout regardless of layoutResource.
        this.gridMode = AdActivity.layoutIndex != 0;

        // The static flag is read only here, so changing it later doesn't affect an adapter that
        // already exists.
        if (gridMode) {
            this.layoutId = R.layout.row_video_grid;
        }

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = MusicStartApplication.getInstance().getCoverCache();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflated without a parent, so the layout parameters of the row layout's root element
        // aren't applied.
        return inflater.inflate(layoutId, null);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        super.bindView(view, context, cursor);
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.menuButton);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView textViewPublishedAt = (TextView) view.findViewById(R.id.titlePublishedAt);
        TextView textViewDuration = (TextView) view.findViewById(R.id.time);

        // These column names match the MediaStore video columns that onClick reads again.
        String titleString = cursor.getString(cursor.getColumnIndex("title"));
        String path = cursor.getString(cursor.getColumnIndex("_data"));
        Long duration = cursor.getLong(cursor.getColumnIndex("duration"));
        long modifiedAt = cursor.getLong(cursor.getColumnIndex("date_added"));


        title.setText(titleString);
        // Storing the cursor position rather than the values keeps the tag right for recycled
        // rows, since bindView resets it on every bind.
        imageButton.setTag(Integer.valueOf(cursor.getPosition()));
        imageButton.setOnClickListener(this);
        // MediaStore duration is in milliseconds, and integer division gives whole seconds; for
        // example, 90500 becomes 90.
        textViewDuration.setText(AppUtils.formatDuration(duration / 1000));

        // The date view is optional in the row layout, so it is filled only when found.
        if (textViewPublishedAt != null) {
            textViewPublishedAt.setText(AppUtils.formatDate(modifiedAt));
        }

        ImageView imageView = (ImageView) view.findViewById(R.id.thumbnail);
        imageLoader.loadCover(path, imageView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menuButton) {
            Integer position = (Integer) v.getTag();
            Cursor cursor = getCursor();
            // This moves the adapter's own cursor, which then stays at the clicked row rather than
            // where it was before.
            cursor.moveToPosition(position);

            String videoId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID));
            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.TITLE));
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
            long modifiedAt = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_ADDED));
            String bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_ID));
            String bucketDisplayName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME));


            Track track = new Track();
            track.setUri(videoId);
            track.setFolderName(bucketDisplayName);
            track.setFolderId(bucketId);
            // Uses the same seconds conversion as bindView, so the menu shows the same duration as
            // the row.
            track.setDuration(AppUtils.formatDuration(duration / 1000));
            track.setPath(path);
            track.setType("media");
            track.setDate(AppUtils.formatDate(modifiedAt));
            track.setTitle(title);

            Intent intent = new Intent(context, MenuActivity.class)
                    .putExtra("EXTRA_TRACK", track)
                    .putExtra("EXTRA_IS_FAVORITE", false);


            context.startActivity(intent);
        }

    }
}
