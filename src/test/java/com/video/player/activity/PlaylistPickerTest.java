/*
 * Tests the favorites and playlist flows reached from the track menu, using Track objects built
 * directly rather than media rows. MenuActivity gets the track through EXTRA_TRACK, and its
 * options open MoveToPlaylistActivity or MoveToOtherPlaylistActivity. Their + button starts
 * MakePlaylistActivity for a result, which the test builds and feeds back by hand. Outcomes are
 * read from MyProvider.FAVORITE_URI: an empty playlist name means plain favorites, and no row
 * means the track is not a favorite.
 */
package com.video.player.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.music.videoplayer.R;
import com.video.player.db.MyProvider;
import com.video.player.db.PlaylistDatabase;
import com.video.player.model.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaylistPickerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The uri doubles as the track id, so playlistOf("5") finds track("5"). The title becomes
     * "Clip" plus the uri, e.g. "Clip5", which the toast texts repeat.
     */
    static Track track(String uri) {
        Track track = new Track();
        track.setUri(uri);
        track.setTitle("Clip" + uri);
        track.setPath("/sdcard/clip" + uri + ".mp4");
        track.setType("media");
        return track;
    }

    /**
     * Runs up to 300 rounds of a 10 ms sleep followed by idle, about 3 seconds. Unlike
     * VideoFixture.waitFor, idle() only runs tasks already due and does not advance the clock.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static <T extends Activity> T start(Class<T> type, Track track) {
        // Every screen under test reads its track from the "EXTRA_TRACK" extra.
        return Robolectric.buildActivity(type, new Intent().putExtra("EXTRA_TRACK", track)).setup().get();
    }

    /** Clicks + on the picker, names the playlist on the name screen and hands its result back. */
    static void makePlaylist(Activity picker, String name) {
        // The + button starts the name screen for a result. Robolectric only records that start,
        // so the test builds the screen itself.
        picker.findViewById(R.id.newButton).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MakePlaylistActivity.class.getName(), opened.intent.getComponent().getClassName());
        MakePlaylistActivity maker = Robolectric.buildActivity(MakePlaylistActivity.class, opened.intent).setup().get();
        // An empty name is refused with a toast and the screen stays open.
        maker.findViewById(R.id.create).performClick();
        assertEquals(maker.getString(R.string.empty_field), ShadowToast.getTextOfLatestToast());
        assertFalse(maker.isFinishing());
        ((EditText) maker.findViewById(R.id.playlist)).setText(name);
        maker.findViewById(R.id.create).performClick();
        assertTrue(maker.isFinishing());
        // Hands the maker's result code and intent to the picker as its onActivityResult. Without
        // this step the new playlist is never reported back.
        shadowOf(picker).receiveResult(opened.intent, shadowOf(maker).getResultCode(), shadowOf(maker).getResultIntent());
    }

    static void tapRow(ListView list, int position) {
        // Building a row view and calling performItemClick runs the list's item click listener for
        // that position, with id 0.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    String playlistOf(String trackId) {
        // Reads only the first match. It gives "" for a plain favorite and null when the track has
        // no row.
        Cursor cursor = context.getContentResolver().query(MyProvider.FAVORITE_URI, new String[]{"playlist_name"},
                "track_id = ?", new String[]{trackId}, null);
        String name = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return name;
    }

    /** Opens the track menu of track uri and clicks the option, returning what it opened. */
    static Intent menuOption(String uri, int option) {
        MenuActivity menu = start(MenuActivity.class, track(uri));
        menu.findViewById(option).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void addToFavoritesByOkOrIntoANewPlaylist() throws Exception {
        // Track 5 has no row yet, so the menu offers the add-to-favorites option.
        Intent opened = menuOption("5", R.id.menuAddToFavorite);
        MoveToPlaylistActivity picker = Robolectric.buildActivity(MoveToPlaylistActivity.class, opened).setup().get();
        // Pressing OK without choosing a playlist adds to plain favorites, which are stored with
        // an empty name.
        picker.findViewById(R.id.ok).performClick();
        // Finishing is polled rather than asserted at once, because the add may complete after the
        // click returns.
        until(picker::isFinishing);
        assertEquals("Clip5 added to favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("", playlistOf("5"));

        // Adding the same track again is refused with a toast and RESULT_CANCELED.
        MoveToPlaylistActivity again = start(MoveToPlaylistActivity.class, track("5"));
        again.findViewById(R.id.ok).performClick();
        until(again::isFinishing);
        assertEquals("Clip5 is already in favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());

        MoveToPlaylistActivity other = start(MoveToPlaylistActivity.class, track("6"));
        makePlaylist(other, "Road");
        ListView list = other.findViewById(R.id.grid);
        // The list shows the new playlist only after the result has been delivered and the list
        // reloads.
        until(() -> list.getCount() == 1);
        tapRow(list, 0);
        until(other::isFinishing);
        assertEquals("Road", playlistOf("6"));
    }

    @Test
    public void favoriteMenuRemovesAfterAsking() {
        // Track 5 is already a plain favorite, so the menu hides "add" and shows "move".
        PlaylistDatabase.addTrackToPlaylist(context, track("5"), "");
        MenuActivity menu = start(MenuActivity.class, track("5"));
        assertEquals(View.GONE, menu.findViewById(R.id.menuAddToFavorite).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.moveFavorite).getVisibility());
        menu.findViewById(R.id.menuRemoveToFavorite).performClick();
        // Clicking remove only asks for confirmation, so the row is still there at this point.
        assertEquals("", playlistOf("5"));
        assertEquals("Remove this video from favorites? Clip5 ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // A null result means the confirmed removal deleted the row.
        assertNull(playlistOf("5"));
        assertTrue(menu.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void moveToAnotherPlaylistFromTheFavoriteMenu() throws Exception {
        // The track is in playlist A and A exists, so the picker starts with one row.
        PlaylistDatabase.addTrackToPlaylist(context, track("5"), "A");
        PlaylistDatabase.createPlaylist(context, "A");
        MenuActivity menu = start(MenuActivity.class, track("5"));
        menu.findViewById(R.id.moveFavorite).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(menu).getNextStartedActivityForResult();
        // The move screen is opened for a result with request code 20, and that result is later
        // passed back to the menu.
        assertEquals(20, opened.requestCode);
        MoveToOtherPlaylistActivity picker = Robolectric.buildActivity(MoveToOtherPlaylistActivity.class, opened.intent).setup().get();
        ListView list = picker.findViewById(R.id.grid);
        until(() -> list.getCount() == 1);
        // NATIVE graphics mode measures real text, so getLineCount reflects the layout. The prompt
        // must fit on one line.
        TextView prompt = (TextView) ((ViewGroup) picker.findViewById(R.id.promptSec)).getChildAt(0);
        assertEquals(1, prompt.getLineCount());
        makePlaylist(picker, "B");
        until(() -> list.getCount() == 2);
        // Row 1 is the newly made playlist B, listed after A.
        tapRow(list, 1);
        until(picker::isFinishing);
        assertEquals("Clip5 moved to playlist B", ShadowToast.getTextOfLatestToast());
        assertEquals("B", playlistOf("5"));
        // Returning the picker's result finishes the menu. The first broadcast sent by the app is
        // expected to be ACTION_UPDATE_MAIN_FAVORITE.
        shadowOf(menu).receiveResult(opened.intent, shadowOf(picker).getResultCode(), null);
        assertTrue(menu.isFinishing());
        assertEquals("ACTION_UPDATE_MAIN_FAVORITE", shadowOf((android.app.Application) context).getBroadcastIntents().get(0).getAction());
    }
}
