/*
 * Robolectric tests that drive the main activity's browse pages through their bottom buttons and
 * check what each page's list, spinner and search field show. setUp takes the fixture's video
 * files and a home activity. page() clicks a button, runs the main looper and returns the view of
 * whatever fragment then sits in R.id.main. Remembered choices are checked by calling home() again
 * and reading the page it restores. Cursor handling is checked by keeping an early cursor and
 * asserting the page closed it once it loaded another.
 */
package com.video.player.browse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import com.music.videoplayer.R;
import com.video.player.activity.AdActivity;
import com.video.player.activity.MainActivity;
import com.video.player.db.MyProvider;
import com.video.player.model.Track;
import com.video.player.player_video.VideoPlayerActivity;
import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.video.player.VideoFixture.app;
import static com.video.player.VideoFixture.home;
import static com.video.player.VideoFixture.idle;
import static com.video.player.VideoFixture.resolvable;
import static com.video.player.VideoFixture.titles;
import static com.video.player.VideoFixture.videos;
import static com.video.player.VideoFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowsePagesTest {

    /**
     * files[1] is the file behind the second row of the videos page in its first order, Cat video,
     * and the tap test compares its path with the track handed to the player.
     */
    private File[] files;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        files = videos();
        activity = home();
    }

    /**
     * idle() runs what the click posted to the main looper, so the fragment read afterwards is the
     * one the click chose and not the page shown before it.
     */
    private View page(int button) {
        activity.findViewById(button).performClick();
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main).getView();
    }

    @Test
    public void videosPageSortsInEachOrderAndRemembersIt() throws Exception {
        // Row i is the title order that spinner position i must give for the three videos. Some
        // rows repeat because, for these three titles, some sort choices yield the same order;
        // each position is still checked on its own.
        String[][] orders = {{"Beach", "Cat video", "Concert"}, {"Concert", "Cat video", "Beach"},
                {"Beach", "Concert", "Cat video"}, {"Cat video", "Concert", "Beach"},
                {"Beach", "Concert", "Cat video"}, {"Cat video", "Concert", "Beach"},
                {"Concert", "Beach", "Cat video"}, {"Cat video", "Beach", "Concert"}};
        View page = page(R.id.videoButton);
        Spinner spinner = page.findViewById(R.id.spinner);
        assertEquals(8, spinner.getCount());
        // Taken before any new selection, so the final isClosed check proves the page closed the
        // cursor it replaced when the order changed.
        Cursor first = shownCursor(page, 3);
        for (int i = 0; i < orders.length; i++) {
            spinner.setSelection(i);
            idle();
            assertEquals("order " + i, Arrays.asList(orders[i]), titles(page, 3));
        }
        assertTrue(first.isClosed());
        // A second home() starts only from what was stored, so position 7 and the order of
        // orders[7] show the last choice was saved and applied again on load.
        View again = home().getSupportFragmentManager().findFragmentById(R.id.main).getView();
        assertEquals(7, ((Spinner) again.findViewById(R.id.spinner)).getSelectedItemPosition());
        assertEquals(Arrays.asList(orders[7]), titles(again, 3));
    }

    @Test
    public void foldersPageListsEachFolderAndRemembersTheChoice() throws Exception {
        View page = page(R.id.categoriesButton);
        Spinner spinner = page.findViewById(R.id.spinner);
        // The folder spinner gets its adapter after the page view exists, so the test polls before
        // counting entries.
        waitFor(() -> spinner.getAdapter() != null);
        List<String> folders = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) folders.add((String) spinner.getItemAtPosition(i));
        assertEquals("All", folders.get(0));
        assertEquals(3, folders.size());
        // Only All has a fixed place, at index 0. The other folders are compared as a set, and
        // indexOf below finds Movies wherever it lands.
        assertEquals(new HashSet<>(Arrays.asList("All", "Camera", "Movies")), new HashSet<>(folders));
        assertEquals(3, titles(page, 3).size());
        spinner.setSelection(folders.indexOf("Movies"));
        idle();
        // Movies holds two of the three videos, so the list shrinks from three rows to Beach and
        // Concert.
        assertEquals(Arrays.asList("Beach", "Concert"), titles(page, 2));

        View again = home().getSupportFragmentManager().findFragmentById(R.id.main).getView();
        Spinner restored = again.findViewById(R.id.spinner);
        waitFor(() -> restored.getAdapter() != null);
        assertEquals("Movies", restored.getSelectedItem());
        assertEquals(Arrays.asList("Beach", "Concert"), titles(again, 2));
    }

    @Test
    public void lastViewedPageShowsThePlayedVideos() throws Exception {
        // The empty cursor is kept so that, after the provider gets rows, the page can be shown to
        // have closed it on reload.
        Cursor empty = shownCursor(page(R.id.lastViewButton), 0);
        assertEquals(0, empty.getCount());
        for (String id : new String[]{"1", "3"}) {
            ContentValues values = new ContentValues();
            values.put("track_id", id);
            // The date string grows with the id, so the row for track 3 is the later view; for
            // these two ids the page is expected to list Concert before Beach.
            values.put("date_added", "2026-01-0" + id);
            app().getContentResolver().insert(MyProvider.LAST_VIEW_URI, values);
        }
        assertEquals(Arrays.asList("Concert", "Beach"), titles(page(R.id.lastViewButton), 2));
        assertTrue(empty.isClosed());
    }

    /** The cursor a page's list shows, once it has that many rows. */
    private static Cursor shownCursor(View page, int rows) throws InterruptedException {
        // titles is called first so the list has reached that many rows. The adapter's cursor is
        // then polled as well, since the list and the adapter are read separately.
        titles(page, rows);
        CursorAdapter adapter = (CursorAdapter) ((AbsListView) page.findViewById(R.id.grid)).getAdapter();
        waitFor(() -> adapter.getCursor() != null);
        return adapter.getCursor();
    }

    @Test
    public void searchSuggestsListsAndTakesVoice() throws Exception {
        View page = page(R.id.searchButton);
        AutoCompleteTextView field = page.findViewById(R.id.autocomplete);
        // Of Beach, Cat video and Concert, only Concert contains "on", so exactly one suggestion
        // is expected.
        field.setText("on");
        waitFor(() -> field.getAdapter().getCount() == 1);
        // convertToString gives the text the field would take if that suggestion row were picked.
        assertEquals("Concert", ((CursorAdapter) field.getAdapter()).convertToString((Cursor) field.getAdapter().getItem(0)).toString());
        // The page's own search button runs the search, and the IME done action below is expected
        // to run it the same way for a new query.
        page.findViewById(R.id.searchButton).performClick();
        idle();
        assertEquals(Arrays.asList("Concert"), titles(page.findViewById(R.id.searchResultLayout), 1));
        field.setText("cat");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals(Arrays.asList("Cat video"), titles(page.findViewById(R.id.searchResultLayout), 1));

        // With no activity able to handle speech recognition, the button only toasts. Once
        // resolvable registers a handler, the next click starts recognition for a result.
        page.findViewById(R.id.voiceButton).performClick();
        assertEquals(activity.getString(R.string.videolib_no_voice_search), ShadowToast.getTextOfLatestToast());
        resolvable(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
        page.findViewById(R.id.voiceButton).performClick();
        Intent voice = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());
        ArrayList<String> heard = new ArrayList<>(Arrays.asList("cat", "beach"));
        // Two heard phrases open a chooser dialog. Picking item 1, "beach", fills the field and
        // runs the search, and the lowercase phrase still finds Beach.
        shadowOf(activity).receiveResult(voice, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView phrases = (ListView) shadowOf(dialog).getView();
        assertEquals(2, phrases.getCount());
        phrases.performItemClick(null, 1, 1);
        idle();
        assertEquals("beach", field.getText().toString());
        assertEquals(Arrays.asList("Beach"), titles(page.findViewById(R.id.searchResultLayout), 1));

        page.findViewById(R.id.voiceButton).performClick();
        voice = shadowOf(activity).getNextStartedActivityForResult().intent;
        // An empty phrase list gives the nothing_found toast instead of a dialog.
        shadowOf(activity).receiveResult(voice, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>()));
        assertEquals(activity.getString(R.string.nothing_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapPlaysInTheAppOrHandsTheFileToAnotherApp() throws Exception {
        View page = page(R.id.videoButton);
        titles(page, 3);
        AbsListView list = page.findViewById(R.id.grid);
        // In the default order, position 1 is Cat video, so the player gets all three tracks with
        // EXTRA_POSITION 1 pointing at it.
        list.performItemClick(null, 1, 2);
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), played.getComponent().getClassName());
        assertEquals(1, played.getIntExtra("EXTRA_POSITION", -1));
        ArrayList<Track> tracks = played.getParcelableArrayListExtra("EXTRA_VIDEOS");
        assertEquals(3, tracks.size());
        assertEquals("Cat video", tracks.get(1).getLabel());
        assertEquals(files[1].getAbsolutePath(), tracks.get(1).getPath());

        // With the built-in player off, a tap becomes an ACTION_VIEW on the file. It only toasts
        // until an app resolves that intent for the file Uri and the MIME type guessed from its
        // name; after that the intent is started.
        AdActivity.useBuiltInPlayer = false;
        list.performItemClick(null, 1, 2);
        assertEquals(activity.getString(R.string.msg_no_app_to_launch_file), ShadowToast.getTextOfLatestToast());
        Uri file = Uri.fromFile(files[1]);
        resolvable(new Intent(Intent.ACTION_VIEW).setDataAndType(file, URLConnection.guessContentTypeFromName(file.toString())));
        list.performItemClick(null, 1, 2);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(file, opened.getData());
    }
}
