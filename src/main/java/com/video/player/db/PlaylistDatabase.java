package com.video.player.db;

import android.content.Context;
import android.database.Cursor;

import com.video.player.model.Track;

import java.util.List;

// SKELETON: compile-only placeholder, to be written by its issue.
public class PlaylistDatabase {
    public static boolean createPlaylist(Context context, String name) { throw new UnsupportedOperationException(); }
    public static boolean addTrackToPlaylist(Context context, Track track, String playlistName) { throw new UnsupportedOperationException(); }
    public static boolean moveTrackToPlaylist(Context context, Track track, String playlistName) { throw new UnsupportedOperationException(); }
    public static boolean removeTrackFromPlaylist(Context context, Track track, String playlistName) { throw new UnsupportedOperationException(); }
    public static boolean renameTrackInPlaylist(Context context, Track track, String playlistName, String newName) { throw new UnsupportedOperationException(); }
    public static boolean updatePlaylistName(Context context, String oldName, String newName) { throw new UnsupportedOperationException(); }
    public static boolean deletePlaylist(Context context, String name) { throw new UnsupportedOperationException(); }
    public static boolean deletePlaylistOnly(Context context, String name) { throw new UnsupportedOperationException(); }
    public static void updatePlaylistOrder(Context context, List<String> ids, String playlistName) { throw new UnsupportedOperationException(); }
    public static Track trackFromCursor(Cursor cursor) { throw new UnsupportedOperationException(); }
    public static void saveTrack(Context context, Track track) { throw new UnsupportedOperationException(); }
    public static boolean deleteFile(Context context, String id, String path) { throw new UnsupportedOperationException(); }
}
