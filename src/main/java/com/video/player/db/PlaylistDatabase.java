/*
 * Static helpers store playlists, favorite videos and the last-viewed history through the content
 * resolver, and delete a video file together with its media store row. Favorites refer to a
 * playlist only by its playlist_name text, so renames and deletions touch both tables: the
 * playlist table first on rename, the favorites first on delete. New favorites take the next free
 * positions from nextPosition, and updatePlaylistOrder later rewrites those positions after a
 * drag. trackFromCursor reads back exactly the columns addTrackToPlaylist writes.
 */
package com.video.player.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.provider.MediaStore;

import com.music.videoplayer.MusicStartApplication;
import com.video.player.model.Track;

import java.io.File;
import java.util.List;

/**
 * Playlists, favorites and last views, each over MyProvider's tables through its URIs. A favorite
 * row is one track: "" as playlist_name keeps it in no playlist, position_video is its place among
 * all favorites and position_playlist its place in its playlist.
 */
public class PlaylistDatabase {

    /**
     * False when a playlist of that name exists already.
     */
    public static boolean createPlaylist(Context context, String name) {
        ContentValues values = new ContentValues();
        values.put("playlist_name", name);
        return context.getContentResolver().insert(MyProvider.PLAYLIST_URI, values) != null;
    }

    /**
     * Adds the track as a favorite at the end of all favorites and of the playlist ("" for none).
     * False when the track is a favorite already.
     */
    public static boolean addTrackToPlaylist(Context context, Track track, String playlistName) {
        // This check comes first, so a track that is already a favorite is neither duplicated nor
        // moved; moveTrackToPlaylist is the way to change its playlist.
        if (MusicStartApplication.getInstance().isFavorite(track)) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // track_id holds the track's uri, and every later lookup, move, rename or delete of this
        // favorite matches on it.
        values.put("track_id", track.getUri());
        values.put("track_name", track.getTitle());
        values.put("track_duration", track.getDuration());
        values.put("stream", track.getPath());
        values.put("type", track.getType());
        values.put("artwork", track.getArtwork());
        values.put("channel_id", track.getFolderId());
        values.put("channel_title", track.getFolderName());
        values.put("publishedAt", track.getDate());
        values.put("playlist_name", playlistName);
        // Positions come from the rows already stored: with favorites at position_video 0, 1 and 2
        // the new one gets 3, while position_playlist counts only rows with the same
        // playlist_name, so "" keeps its own sequence.
        values.put("position_video", nextPosition(resolver, "position_video", null, null));
        values.put("position_playlist", nextPosition(resolver, "position_playlist", "playlist_name = ?", new String[]{playlistName}));
        return resolver.insert(MyProvider.FAVORITE_URI, values) != null;
    }

    /**
     * The favorite goes to the end of that playlist.
     */
    public static boolean moveTrackToPlaylist(Context context, Track track, String playlistName) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("playlist_name", playlistName);
        // The next position is read before the row moves, so a track moved into the playlist it
        // already sits in still ends up last.
        values.put("position_playlist", nextPosition(resolver, "position_playlist", "playlist_name = ?", new String[]{playlistName}));
        // Every favorite row with this track_id moves, and false means no row had it.
        return resolver.update(MyProvider.FAVORITE_URI, values, "track_id = ?", new String[]{track.getUri()}) > 0;
    }

    public static boolean removeTrackFromPlaylist(Context context, Track track, String playlistName) {
        // Both track and playlist must match, so the same track under another playlist_name is
        // left alone.
        return context.getContentResolver().delete(MyProvider.FAVORITE_URI, "track_id = ? AND playlist_name = ?",
                new String[]{track.getUri(), playlistName}) > 0;
    }

    /**
     * Gives the favorite in that playlist the title newName.
     */
    public static boolean renameTrackInPlaylist(Context context, Track track, String playlistName, String newName) {
        ContentValues values = new ContentValues();
        values.put("track_name", newName);
        return context.getContentResolver().update(MyProvider.FAVORITE_URI, values, "track_id = ? AND playlist_name = ?",
                new String[]{track.getUri(), playlistName}) > 0;
    }

    /**
     * Renames the playlist and its favorites. False when no playlist has the old name or one
     * already has the new name.
     */
    public static boolean updatePlaylistName(Context context, String oldName, String newName) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("playlist_name", newName);
        String[] args = {oldName};
        try {
            // Only if the playlist row is renamed are the favorites relabelled, so a taken or
            // unknown name leaves both tables unchanged.
            if (resolver.update(MyProvider.PLAYLIST_URI, values, "playlist_name = ?", args) == 0) {
                return false;
            }
        } catch (SQLiteConstraintException e) {
            return false;
        }
        // Its row count is not checked: a playlist with no favorites still returns true.
        resolver.update(MyProvider.FAVORITE_URI, values, "playlist_name = ?", args);
        return true;
    }

    /**
     * Removes the playlist and its favorites.
     */
    public static boolean deletePlaylist(Context context, String name) {
        ContentResolver resolver = context.getContentResolver();
        String[] args = {name};
        // Favorites go first so none is left pointing at a vanished name; the return value
        // reflects the playlist row only.
        resolver.delete(MyProvider.FAVORITE_URI, "playlist_name = ?", args);
        return resolver.delete(MyProvider.PLAYLIST_URI, "playlist_name = ?", args) > 0;
    }

    /**
     * Removes the playlist; its favorites stay, in no playlist.
     */
    public static boolean deletePlaylistOnly(Context context, String name) {
        ContentResolver resolver = context.getContentResolver();
        String[] args = {name};
        ContentValues values = new ContentValues();
        values.put("playlist_name", "");
        // Every moved favorite gets 0, so among favorites in no playlist they tie until
        // updatePlaylistOrder renumbers them.
        values.put("position_playlist", 0);
        resolver.update(MyProvider.FAVORITE_URI, values, "playlist_name = ?", args);
        return resolver.delete(MyProvider.PLAYLIST_URI, "playlist_name = ?", args) > 0;
    }

    /**
     * Each favorite _id of ids takes its index as position: position_video for "---video---" (all
     * favorites), else position_playlist.
     */
    public static void updatePlaylistOrder(Context context, List<String> ids, String playlistName) {
        String column = "---video---".equals(playlistName) ? "position_video" : "position_playlist";
        // One ContentValues serves every row, since each pass overwrites its single column before
        // the update.
        ContentValues values = new ContentValues();
        // Example: ids ["7", "3", "9"] give _id 7 position 0, _id 3 position 1 and _id 9 position
        // 2; an empty list changes nothing, and an unknown id matches no row.
        for (int i = 0; i < ids.size(); i++) {
            values.put(column, i);
            context.getContentResolver().update(MyProvider.FAVORITE_URI, values, "_id = ?", new String[]{ids.get(i)});
        }
    }

    /**
     * The Track of the favorite row under the cursor, mapped as BaseBrowseFragment.playTrack reads
     * it.
     */
    public static Track trackFromCursor(Cursor cursor) {
        // The cursor must already be on a row; resolution and enabled are not stored in favorites,
        // so they keep their defaults of null and false.
        Track track = new Track();
        track.setUri(cursor.getString(cursor.getColumnIndex("track_id")));
        track.setTitle(cursor.getString(cursor.getColumnIndex("track_name")));
        track.setDuration(cursor.getString(cursor.getColumnIndex("track_duration")));
        track.setPath(cursor.getString(cursor.getColumnIndex("stream")));
        track.setType(cursor.getString(cursor.getColumnIndex("type")));
        track.setArtwork(cursor.getString(cursor.getColumnIndex("artwork")));
        track.setFolderId(cursor.getString(cursor.getColumnIndex("channel_id")));
        track.setFolderName(cursor.getString(cursor.getColumnIndex("channel_title")));
        track.setDate(cursor.getString(cursor.getColumnIndex("publishedAt")));
        return track;
    }

    /**
     * The track becomes the newest last view: an older view of it is dropped.
     */
    public static void saveTrack(Context context, Track track) {
        ContentResolver resolver = context.getContentResolver();
        // Deleting before inserting means that afterwards the only last-view row for this track is
        // the one just inserted.
        resolver.delete(MyProvider.LAST_VIEW_URI, "track_id = ?", new String[]{track.getUri()});
        ContentValues values = new ContentValues();
        values.put("track_id", track.getUri());
        resolver.insert(MyProvider.LAST_VIEW_URI, values);
    }

    /**
     * Deletes the file at path and then its media store row, id. True when the file is gone.
     */
    public static boolean deleteFile(Context context, String id, String path) {
        boolean deleted = new File(path).delete();
        // The media store row is removed only after the file is gone, so a file that cannot be
        // deleted keeps its row.
        if (deleted) {
            context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Video.VideoColumns._ID + " = ?", new String[]{id});
        }
        return deleted;
    }

    /**
     * One past the highest position in column among the rows of the selection, 0 for none.
     */
    private static int nextPosition(ContentResolver resolver, String column, String selection, String[] args) {
        // The maximum is computed in SQL over the selected favorite rows: for positions 0 to 4 the
        // query yields 5.
        Cursor cursor = resolver.query(MyProvider.FAVORITE_URI, new String[]{"MAX(" + column + ") + 1"}, selection, args, null);
        cursor.moveToFirst();
        int position = cursor.getInt(0);
        cursor.close();
        return position;
    }
}
