/*
 * Robolectric tests of MyProvider's playlist, favorite and last-view tables through the
 * application's ContentResolver, and of how PlaylistDatabase numbers favorites within All and
 * within each playlist. column() queries one column in a given sort order and closes its cursor,
 * and both tests read their results through it.
 */
package com.video.player.db;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.video.player.model.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.video.player.db.MyProvider.FAVORITE_URI;
import static com.video.player.db.MyProvider.LAST_VIEW_URI;
import static com.video.player.db.MyProvider.PLAYLIST_URI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyProviderTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private static ContentValues values(String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        return values;
    }

    private List<String> column(Uri uri, String column, String order) {
        List<String> list = new ArrayList<>();
        Cursor cursor = resolver.query(uri, new String[]{column}, null, null, order);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    @Test
    public void insertsQueriesUpdatesAndDeletesInItsThreeTables() {
        Uri row = resolver.insert(PLAYLIST_URI, values("playlist_name", "Road"));
        assertNotNull(row);
        // A second playlist with the same name is refused and insert returns null, so names stay
        // unique.
        assertNull(resolver.insert(PLAYLIST_URI, values("playlist_name", "Road")));
        assertEquals(1, resolver.update(row, values("playlist_name", "Trip"), null, null));
        assertEquals(Arrays.asList("Trip"), column(row, "playlist_name", null));

        resolver.insert(FAVORITE_URI, values("track_id", "7"));
        // Favorite rows are addressed by the track id given at insert, "7", appended to the URI.
        assertEquals(1, resolver.update(Uri.withAppendedPath(FAVORITE_URI, "7"), values("track_name", "Clip"), null, null));
        assertEquals(Arrays.asList("Clip"), column(FAVORITE_URI, "track_name", null));

        // The last-view row is updated through the id parsed from the Uri that insert returned,
        // and the extra column "other" is read back.
        long view = ContentUris.parseId(resolver.insert(LAST_VIEW_URI, values("track_id", "9")));
        assertEquals(1, resolver.update(ContentUris.withAppendedId(LAST_VIEW_URI, view), values("other", "x"), null, null));
        assertEquals(Arrays.asList("x"), column(LAST_VIEW_URI, "other", null));

        // Each delete through an item URI is expected to remove exactly one row; the last-view row
        // is removed by its track id, 9.
        assertEquals(1, resolver.delete(Uri.withAppendedPath(FAVORITE_URI, "7"), null, null));
        assertEquals(1, resolver.delete(Uri.withAppendedPath(LAST_VIEW_URI, "9"), null, null));
        assertEquals(1, resolver.delete(row, null, null));
    }

    private static Track track(String uri) {
        Track track = new Track();
        track.setUri(uri);
        track.setTitle("t" + uri);
        return track;
    }

    @Test
    public void favoritesTakeTheNextPlaceOfAllAndOfTheirPlaylist() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        for (String uri : new String[]{"1", "2", "3"}) {
            assertTrue(PlaylistDatabase.addTrackToPlaylist(context, track(uri), ""));
        }
        assertFalse(PlaylistDatabase.addTrackToPlaylist(context, track("2"), "P"));
        // Removing track 1 leaves a gap, and the remaining rows keep their relative places, so by
        // position_video the order is 2, 3, 4.
        resolver.delete(FAVORITE_URI, "track_id = ?", new String[]{"1"});
        PlaylistDatabase.addTrackToPlaylist(context, track("4"), "P");
        // Track 4 joined P first and track 2 was moved in afterwards. Within P, track 2 therefore
        // takes the next place and follows track 4.
        PlaylistDatabase.moveTrackToPlaylist(context, track("2"), "P");
        assertEquals(Arrays.asList("2", "3", "4"), column(FAVORITE_URI, "track_id", "position_video"));
        Cursor cursor = resolver.query(FAVORITE_URI, new String[]{"track_id"}, "playlist_name = ?", new String[]{"P"}, "position_playlist");
        List<String> inP = new ArrayList<>();
        while (cursor.moveToNext()) {
            inP.add(cursor.getString(0));
        }
        cursor.close();
        assertEquals(Arrays.asList("4", "2"), inP);

        PlaylistDatabase.createPlaylist(context, "P");
        PlaylistDatabase.createPlaylist(context, "Q");
        // Renaming P to Q fails because Q already exists. In position_video order the favorites
        // keep P, the empty name and P.
        assertFalse(PlaylistDatabase.updatePlaylistName(context, "P", "Q"));
        assertEquals(Arrays.asList("P", "", "P"), column(FAVORITE_URI, "playlist_name", "position_video"));
    }
}
