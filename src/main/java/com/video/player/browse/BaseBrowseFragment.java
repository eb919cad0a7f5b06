/*
 * Shared base for the video browse fragments. It swaps fragments into the activity's containers,
 * maps AdActivity.layoutIndex to a list or grid layout, and turns a clicked cursor row into
 * playback. playVideo reads MediaStore video columns and playTrack reads custom-named columns, but
 * both follow one plan. With AdActivity.useBuiltInPlayer set, every row becomes a Track, and the
 * list plus the start position go to VideoPlayerActivity. Otherwise only the current row is used
 * and its path goes to AppUtils.openFile. In both cases AppUtils.saveTrackAsync may record the
 * chosen track.
 */
package com.video.player.browse;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore.Video;
import android.support.v4.app.Fragment;

import com.music.videoplayer.R;
import com.video.player.activity.AdActivity;
import com.video.player.helper.AppUtils;
import com.video.player.model.Track;
import com.video.player.player_video.VideoPlayerActivity;

import java.util.ArrayList;

public class BaseBrowseFragment extends Fragment {

    /**
     * Holds the runtime subclass's simple name, not this base class's, so each subclass gets its
     * own label.
     */
    protected final String tag = getClass().getSimpleName();

    /**
     * Puts the fragment into R.id.mainLayout, replacing whatever is there; a null fragment does
     * nothing. commit only schedules the transaction, so the swap happens after this method
     * returns.
     */
    protected void replaceFragment(Fragment fragment) {
        if (fragment != null) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.mainLayout, fragment).commit();
        }
    }

    /**
     * With useBuiltInPlayer on, every cursor row becomes a Track and VideoPlayerActivity opens at
     * position. Otherwise only the current row is built and its file goes to AppUtils.openFile.
     * saveToLastViewed decides whether the chosen track is saved to the last-viewed list.
     */
    protected void playVideo(final Context context, final Cursor cursor, final int position, final boolean saveToLastViewed) {

        // Read from the row the caller positioned, before the built-in branch moves the cursor.
        // Only the external branch at the end uses this value.
        String path = cursor.getString(cursor.getColumnIndex(Video.VideoColumns.DATA));

        if (AdActivity.useBuiltInPlayer) {

            ArrayList<Track> videoTracks = new ArrayList<>();
            // Rewinds to the first row so the whole result set becomes the playlist, not just the
            // clicked row. An empty cursor leaves the list empty, and the player is still started.
            if (cursor != null && cursor.moveToFirst()) {

                do {
                    String videoPath = cursor.getString(cursor.getColumnIndex(Video.VideoColumns.DATA));
                    String trackUri = cursor.getString(cursor.getColumnIndex(Video.VideoColumns._ID));
                    String trackName = cursor.getString(cursor.getColumnIndex(Video.VideoColumns.TITLE));
                    String bucketId = cursor.getString(cursor.getColumnIndex(Video.VideoColumns.BUCKET_ID));
                    String bucketName = cursor.getString(cursor.getColumnIndex(Video.VideoColumns.BUCKET_DISPLAY_NAME));
                    long duration = cursor.getLong(cursor.getColumnIndex(Video.VideoColumns.DURATION));
                    long dateAdded = cursor.getLong(cursor.getColumnIndex(Video.VideoColumns.DATE_ADDED));

                    Track track = new Track();

                    // The WIDTH and HEIGHT columns exist only from API 16 on, so on older devices
                    // the track keeps no resolution. The value is stored as width_height, for
                    // example 1920_1080.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                        int width = cursor.getInt(cursor.getColumnIndex(Video.VideoColumns.WIDTH));
                        int height = cursor.getInt(cursor.getColumnIndex(Video.VideoColumns.HEIGHT));
                        track.setResolution(width + "_" + height);

                    }

                    // DURATION is in milliseconds and formatDuration receives whole seconds:
                    // 125400 ms becomes 125, with the remainder dropped.
                    track.setDuration(AppUtils.formatDuration(duration/1000));
                    track.setDate(AppUtils.formatDate(dateAdded));

                    track.setUri(trackUri);
                    track.setTitle(trackName);
                    track.setFolderName(bucketName);
                    track.setFolderId(bucketId);
                    track.setPath(videoPath);
                    track.setType("media");
                    videoTracks.add(track);

                }
                while (cursor.moveToNext());

            }

            Intent intent = new Intent(context, VideoPlayerActivity.class);
            // position serves as an index into this list, which is built in cursor order. It picks
            // the clicked row when the adapter's positions follow the cursor's rows.
            intent.putParcelableArrayListExtra("EXTRA_VIDEOS", videoTracks)
                    .putExtra("EXTRA_POSITION", position);
            startActivity(intent);

            // The player has already been started, so a position past the end of the list only
            // makes get throw here. The exception is caught and printed, and nothing is saved.
            try {

                Track track = videoTracks.get(position);

                if (saveToLastViewed) AppUtils.saveTrackAsync(context, track);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            // The cursor is not moved in this branch, so only the row the caller positioned is
            // read.
            String bucketId = cursor.getString(cursor.getColumnIndex(Video.VideoColumns.BUCKET_ID));
            String bucketName = cursor.getString(cursor.getColumnIndex(Video.VideoColumns.BUCKET_DISPLAY_NAME));
            String videoPath = cursor.getString(cursor.getColumnIndex(Video.VideoColumns.DATA));
            String trackUri = cursor.getString(cursor.getColumnIndex(Video.VideoColumns._ID));
            String trackName = cursor.getString(cursor.getColumnIndex(Video.VideoColumns.TITLE));
            long duration = cursor.getLong(cursor.getColumnIndex(Video.VideoColumns.DURATION));
            long dateAdded = cursor.getLong(cursor.getColumnIndex(Video.VideoColumns.DATE_ADDED));

            Track track = new Track();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                int width = cursor.getInt(cursor.getColumnIndex(Video.VideoColumns.WIDTH));
                int height = cursor.getInt(cursor.getColumnIndex(Video.VideoColumns.HEIGHT));
                track.setResolution(width + "_" + height);

            }

            track.setDuration(AppUtils.formatDuration(duration/1000));
            track.setDate(AppUtils.formatDate(dateAdded));

            track.setUri(trackUri);
            track.setTitle(trackName);
            track.setFolderName(bucketName);
            track.setFolderId(bucketId);
            track.setPath(videoPath);
            track.setType("media");

            // A failure while saving is caught, so the file below is still opened.
            if (saveToLastViewed) {
                try {
                    AppUtils.saveTrackAsync(context, track);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Opens the path read at the start of the method, using getActivity() rather than the
            // passed context.
            AppUtils.openFile(getActivity(), path);

        }

    }

    /**
     * Takes the same two paths as playVideo, but for rows with custom column names. Duration and
     * date are stored as the strings read, without formatting, and the stream column serves as the
     * playable path.
     */
    protected void playTrack(final Context context, final Cursor cursor, final int position, final boolean saveToLastViewed) {

        if (AdActivity.useBuiltInPlayer) {

            ArrayList<Track> videoTracks = new ArrayList<>();
            if (cursor != null && cursor.moveToFirst()) {

                do {

                    String publishedAt = cursor.getString(cursor.getColumnIndex("publishedAt"));
                    String trackId = cursor.getString(cursor.getColumnIndex("track_id"));
                    String trackName = cursor.getString(cursor.getColumnIndex("track_name"));

                    String stream = cursor.getString(cursor.getColumnIndex("stream"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    String artwork = cursor.getString(cursor.getColumnIndex("artwork"));
                    String duration = cursor.getString(cursor.getColumnIndex("track_duration"));

                    String channelId = cursor.getString(cursor.getColumnIndex("channel_id"));
                    String channelTitle = cursor.getString(cursor.getColumnIndex("channel_title"));


                    Track track = new Track();
                    track.setType("media");

                    track.setUri(trackId);
                    // Tracks built from this cursor are marked enabled, which playVideo never
                    // sets.
                    track.setEnabled(true);
                    track.setDuration(duration);
                    track.setPath(stream);
                    track.setType(type);
                    track.setArtwork(artwork);
                    track.setTitle(trackName);
                    // The channel id and title fill the folder fields that playVideo fills from
                    // the MediaStore bucket.
                    track.setFolderId(channelId);
                    track.setFolderName(channelTitle);
                    track.setDate(publishedAt);

                    videoTracks.add(track);


                }
                while (cursor.moveToNext());

            }

            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putParcelableArrayListExtra("EXTRA_VIDEOS", videoTracks)
                    .putExtra("EXTRA_POSITION", position);
            startActivity(intent);

            try {

                Track track = videoTracks.get(position);

                if (saveToLastViewed) AppUtils.saveTrackAsync(context, track);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            String publishedAt = cursor.getString(cursor.getColumnIndex("publishedAt"));
            String trackId = cursor.getString(cursor.getColumnIndex("track_id"));
            String trackName = cursor.getString(cursor.getColumnIndex("track_name"));

            String stream = cursor.getString(cursor.getColumnIndex("stream"));
            String type = cursor.getString(cursor.getColumnIndex("type"));
            String artwork = cursor.getString(cursor.getColumnIndex("artwork"));
            String duration = cursor.getString(cursor.getColumnIndex("track_duration"));

            String channelId = cursor.getString(cursor.getColumnIndex("channel_id"));
            String channelTitle = cursor.getString(cursor.getColumnIndex("channel_title"));

            Track track = new Track();
            track.setType("media");

            track.setUri(trackId);
            track.setEnabled(true);
            track.setDuration(duration);
            track.setPath(stream);
            track.setType(type);
            track.setArtwork(artwork);
            track.setTitle(trackName);
            track.setFolderId(channelId);
            track.setFolderName(channelTitle);
            track.setDate(publishedAt);


            if (saveToLastViewed) {

                try {
                    AppUtils.saveTrackAsync(context, track);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // The stream column's value is what gets opened outside the app.
            AppUtils.openFile(getActivity(), stream);

        }

    }

    /**
     * layoutIndex is the entries_layout index. 1, 2 and 3 pick the 2, 3 and 4 grids. Any other
     * value, including 0, keeps the list.
     */
    protected int getLayoutId() {

        int r = R.layout.fragment_list;
        switch (AdActivity.layoutIndex) {
            case 1:
                r = R.layout.fragment_grid_2;
                break;
            case 2:
                r = R.layout.fragment_grid_3;
                break;
            case 3:
                r = R.layout.fragment_grid_4;
                break;
            default:
                break;
        }

        return r;

    }

    /**
     * Targets R.id.main. AllVideosFragment overrides this to use R.id.mainLayout.
     */
    protected void replaceMainFragment(Fragment fragment) {
        // A null fragment is ignored, as in replaceFragment.
        if (fragment != null) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commit();
        }
    }
}
