/*
 * Robolectric tests of the favorites page, where tracks added through PlaylistDatabase are listed
 * per playlist chosen in a spinner, and can be renamed, reordered in a drag dialog, deleted and
 * played. open() grants storage permissions and stores the favorites button as the last open page
 * before building MainActivity, so the activity starts on FavoriteFragment. page() reads the
 * fragment again because a saved reorder may put a new one in place. Dialog helpers press buttons
 * and take the latest AlertDialog, and until() advances the looper while polling for results that
 * arrive off the main thread.
 */
package com.video.player.browse;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.music.videoplayer.R;
import com.video.player.activity.MainActivity;
import com.music.videoplayer.stubs.MediaStoreProvider;
import com.video.player.db.MyProvider;
import com.video.player.db.PlaylistDatabase;
import com.video.player.helper.AppUtils;
import com.video.player.model.PrefKeys;
import com.video.player.model.Track;
import com.video.player.player_video.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavoritesPageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    /**
     * Both the permissions and the stored page must be in place before buildActivity, since setup
     * reads them as the activity starts.
     */
    private FavoriteFragment open() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppUtils.saveDefaultInt(app, PrefKeys.lastOpenPageKey, R.id.favoriteButton);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return page();
    }

    private FavoriteFragment page() {
        return (FavoriteFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main);
    }

    /**
     * An empty playlist name adds the track to All videos only. Each track is titled "t" plus its
     * uri, which titles() later reads back as track_name.
     */
    private static void add(Context context, String uri, String playlist) {
        Track track = new Track();
        track.setUri(uri);
        track.setTitle("t" + uri);
        track.setPath("/sdcard/t" + uri + ".mp4");
        PlaylistDatabase.addTrackToPlaylist(context, track, playlist);
    }

    /**
     * getItemAtPosition yields the adapter's cursor moved to that row, so this works for the page
     * list and for the drag dialog's list alike.
     */
    private static List<String> titles(AbsListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Cursor row = (Cursor) list.getItemAtPosition(i);
            titles.add(row.getString(row.getColumnIndex("track_name")));
        }
        return titles;
    }

    /**
     * Up to 300 rounds, each sleeping 10 ms of real time for background work and advancing the
     * looper 100 ms of emulated time. If the condition still fails after that, the final assertion
     * fails the test.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The click must open a dialog; otherwise the latest dialog from an earlier step is returned.
     */
    private static AlertDialog clickForDialog(FavoriteFragment page, int button) {
        page.getView().findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void ok(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void rename(FavoriteFragment page, String name) {
        AlertDialog dialog = clickForDialog(page, R.id.favoriteRename);
        ((EditText) dialog.findViewById(R.id.titleEdit)).setText(name);
        ok(dialog);
    }

    /** A touch at height y of the list, then 20 ms pass. */
    private static void touch(ListView list, int action, float y) {
        // Each event is stamped with the current uptime, so a one-second idle between a press and
        // a move makes them a second apart for the list's gesture timing.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, list.getWidth() / 2f, y, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static float middle(ListView list, int position) {
        // getChildAt counts only visible rows, so the first visible position is subtracted; a
        // position off screen gives a null row.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        return row.getTop() + row.getHeight() / 2f;
    }

    @Test
    public void favoritesPageListsRenamesReordersDeletesAndPlays() throws Exception {
        // Track 1 is in no playlist and 4 is in Gym, while 2, 3 and 5 to 14 are in Road. That
        // makes road t2, t3, t5 to t14: twelve titles in the order added.
        add(app, "1", "");
        add(app, "2", "Road");
        add(app, "3", "Road");
        add(app, "4", "Gym");
        List<String> road = new ArrayList<>(Arrays.asList("t2", "t3"));
        for (int i = 5; i <= 14; i++) {
            add(app, String.valueOf(i), "Road");
            road.add("t" + i);
        }
        // Playlists are created after their tracks. The spinner lists All videos first, then the
        // playlists in creation order.
        PlaylistDatabase.createPlaylist(app, "Road");
        PlaylistDatabase.createPlaylist(app, "Gym");
        FavoriteFragment page = open();
        Spinner spinner = page.getView().findViewById(R.id.spinnerPlaylist);
        assertEquals(Arrays.asList("All videos", "Road", "Gym"),
                Arrays.asList(spinner.getItemAtPosition(0), spinner.getItemAtPosition(1), spinner.getItemAtPosition(2)));
        // All videos lists every track in the order added, so its first four are t1 to t4 whatever
        // playlist they belong to.
        assertEquals(Arrays.asList("t1", "t2", "t3", "t4"), titles(page.listView).subList(0, 4));

        spinner.setSelection(1);
        shadowOf(getMainLooper()).idle();
        assertEquals(road, titles(page.listView));
        // "Road " with a trailing space counts as the current name and only toasts that nothing
        // changed. An empty name toasts too. "Trip" renames, and the spinner is polled since it
        // refreshes later.
        rename(page, "Road ");
        assertEquals(activity.getString(R.string.msg_nothing_update), ShadowToast.getTextOfLatestToast());
        rename(page, "");
        assertEquals(activity.getString(R.string.msg_cannot_edit_empty_filed), ShadowToast.getTextOfLatestToast());
        rename(page, "Trip");
        until(() -> "Trip".equals(spinner.getItemAtPosition(1)));

        AlertDialog dialog = clickForDialog(page, R.id.favoriteDrag);
        ListView rows = dialog.findViewById(R.id.grid);
        // The first gesture goes from the bottom row to the top in ten steps with no pause after
        // the press. That scrolls the list to its end instead of moving a row: position 11 is the
        // last of the twelve Road rows, and the order stays as road.
        float top = middle(rows, 0), bottom = middle(rows, rows.getLastVisiblePosition());
        touch(rows, MotionEvent.ACTION_DOWN, bottom);
        for (int i = 1; i <= 10; i++) {
            touch(rows, MotionEvent.ACTION_MOVE, bottom + (top - bottom) * i / 10);
        }
        touch(rows, MotionEvent.ACTION_UP, top);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(11, rows.getLastVisiblePosition());
        assertEquals(road, titles(rows));
        // Holding the press on row 11 for a second before moving makes it a drag. Dropping on row
        // 10 moves t14 above t13, which the remove and add on road mirror.
        touch(rows, MotionEvent.ACTION_DOWN, middle(rows, 11));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(rows, MotionEvent.ACTION_MOVE, middle(rows, 10));
        touch(rows, MotionEvent.ACTION_UP, middle(rows, 10));
        // OK saves the new order, and the page is read again as trip since the fragment may have
        // been replaced.
        ok(dialog);
        shadowOf(getMainLooper()).idle();
        FavoriteFragment trip = page();
        road.add(10, road.remove(11));
        assertEquals(road, titles(trip.listView));

        // Position 10 now holds t14, so the player gets the saved order and EXTRA_POSITION 10
        // points at uri "14".
        trip.listView.performItemClick(null, 10, 0);
        Intent played = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), played.getComponent().getClassName());
        assertEquals(10, played.getIntExtra("EXTRA_POSITION", -1));
        List<Track> videos = played.getParcelableArrayListExtra("EXTRA_VIDEOS");
        assertEquals("14", videos.get(10).getUri());

        // With the remove-items box unchecked, deleting Trip removes only the playlist: the
        // spinner drops to All videos and Gym while all 14 tracks stay.
        ok(clickForDialog(trip, R.id.favoriteDelete));
        Spinner playlists = trip.getView().findViewById(R.id.spinnerPlaylist);
        until(() -> playlists.getCount() == 2 && trip.listView.getCount() == 14);
        playlists.setSelection(1);
        shadowOf(getMainLooper()).idle();
        // Deleting Gym with the box checked also removes its track t4. That leaves one spinner
        // entry and 13 tracks starting t1, t2, t3, t5.
        dialog = clickForDialog(trip, R.id.favoriteDelete);
        ((CheckBox) dialog.findViewById(R.id.checkboxIsRemoveItems)).setChecked(true);
        ok(dialog);
        until(() -> playlists.getCount() == 1 && trip.listView.getCount() == 13);
        assertEquals(Arrays.asList("t1", "t2", "t3", "t5"), titles(trip.listView).subList(0, 4));
    }

    @Test
    public void aPlayedFavoriteShowsOnTheLastViewedPage() throws Exception {
        // The stub provider serves the "media" authority, so the insert into MediaStore returns a
        // row Uri. Its last segment becomes the favorite's uri, tying the favorite to a media row
        // titled Beach.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ContentValues video = new ContentValues();
        video.put("title", "Beach");
        video.put("_data", "/sdcard/beach.mp4");
        add(app, app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video).getLastPathSegment(), "");
        // Playing favorite 0 records a view in the provider. Each poll opens and closes a fresh
        // cursor until that row appears.
        open().listView.performItemClick(null, 0, 0);
        until(() -> {
            Cursor views = app.getContentResolver().query(MyProvider.LAST_VIEW_URI, null, null, null, null);
            int count = views.getCount();
            views.close();
            return count == 1;
        });
        activity.findViewById(R.id.lastViewButton).performClick();
        shadowOf(getMainLooper()).idle();
        // The last-viewed page shows the title from the media row, not the favorite's own
        // "t"-prefixed title, so it reaches the video through the recorded id.
        AbsListView lastViewed = ((LastViewedFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main)).listView;
        until(() -> lastViewed.getCount() == 1);
        Cursor row = (Cursor) lastViewed.getItemAtPosition(0);
        assertEquals("Beach", row.getString(row.getColumnIndex("title")));
    }
}
