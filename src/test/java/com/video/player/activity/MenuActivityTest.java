/*
 * Drives the per-video menu for the first row of the Videos page, which is Beach. setUp loads the
 * three fixture videos, clicks that row's menu button and keeps the intent it starts. Each helper
 * builds a fresh MenuActivity from that intent and clicks one item. The tests cover playing,
 * sharing, browsing the folder, renaming with validation, the info dialog and deleting, and check
 * the results through started intents, dialogs, files and media rows.
 */
package com.video.player.activity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore.Video;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import com.music.videoplayer.R;
import com.video.player.model.Track;
import com.video.player.player_video.VideoPlayerActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.video.player.VideoFixture.app;
import static com.video.player.VideoFixture.home;
import static com.video.player.VideoFixture.idle;
import static com.video.player.VideoFixture.resolvable;
import static com.video.player.VideoFixture.titles;
import static com.video.player.VideoFixture.videos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    private File[] files;
    private Intent menuIntent;

    /** The track menu of Beach, opened from its row's menu button on the Videos page. */
    @Before
    public void setUp() throws Exception {
        files = videos();
        MainActivity home = home();
        // Waits for all three rows so the adapter is filled before a row view is built from it.
        titles(home.getWindow().getDecorView(), 3);
        AbsListView list = home.findViewById(R.id.grid);
        // A row view built directly from the adapter is enough to fire its menu button's listener.
        // The intent this starts carries Beach's track to the menu.
        list.getAdapter().getView(0, null, list).findViewById(R.id.menuButton).performClick();
        menuIntent = shadowOf(home).getNextStartedActivity();
    }

    private MenuActivity menu(int item) {
        // Builds a new activity from the same intent on every call, so one test can open several
        // menus in turn, each starting clean.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, menuIntent).setup().get();
        menu.findViewById(item).performClick();
        return menu;
    }

    private EditText rename(String title) {
        menu(R.id.menuEditFavorite);
        // The latest dialog is the rename dialog that the edit item opens.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = dialog.findViewById(R.id.titleEdit);
        field.setText(title);
        // A rejected title puts an error on the field. The field is returned so callers can read
        // that error, where null means accepted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return field;
    }

    private String storedTitle(String id) {
        // Selects the row by _id as a bound argument. The id must exist, since on an empty cursor
        // moveToFirst fails and getString throws.
        try (Cursor c = app().getContentResolver().query(Video.Media.EXTERNAL_CONTENT_URI, null, "_id = ?", new String[]{id}, null)) {
            c.moveToFirst();
            return c.getString(c.getColumnIndex(Video.Media.TITLE));
        }
    }

    @Test
    public void opensSharesAndShowsTheCategory() throws Exception {
        MenuActivity menu = menu(R.id.menuOpenVideo);
        Intent played = shadowOf(menu).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), played.getComponent().getClassName());
        // The player receives a list of tracks whose first entry is Beach's file path.
        ArrayList<Track> tracks = played.getParcelableArrayListExtra("EXTRA_VIDEOS");
        assertEquals(files[0].getAbsolutePath(), tracks.get(0).getPath());
        assertTrue(menu.isFinishing());

        // Registered before the share click, so a handler for video shares exists when the chooser
        // is built.
        resolvable(new Intent(Intent.ACTION_SEND).setType("video/*"));
        Intent chooser = shadowOf(menu(R.id.menuShareLink)).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream is a file URI built from the absolute path, not a content URI.
        assertEquals("file:///" + files[0].getAbsolutePath(), share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        Intent category = shadowOf(menu(R.id.menuCategory)).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        // Beach's category is its folder, Movies. Only Beach and Concert are listed, and Cat video
        // from Camera is left out.
        CategoryActivity folder = Robolectric.buildActivity(CategoryActivity.class, category).setup().get();
        assertEquals("Movies", ((TextView) folder.findViewById(R.id.title)).getText().toString());
        assertEquals(Arrays.asList("Beach", "Concert"), titles(folder.getWindow().getDecorView(), 2));
    }

    @Test
    public void renameRefusesBadTitlesAndStoresAGoodOne() {
        // Each rename call opens a new menu. An empty title and titles containing either slash are
        // rejected with these messages, and row 1 stays "Beach".
        String invalid = app().getString(R.string.title_contains_invalid_character);
        assertEquals(app().getString(R.string.empty_title), rename("").getError().toString());
        assertEquals(invalid, rename("a/b").getError().toString());
        assertEquals(invalid, rename("a\\b").getError().toString());
        assertEquals("Beach", storedTitle("1"));
        // Adds row 4, whose path begins with Beach's path. Renaming Beach must change row 1 only,
        // even when another row's path starts with the same text.
        ContentValues copy = new ContentValues();
        copy.put(Video.Media.TITLE, "Beach copy");
        copy.put(Video.Media.DATA, files[0].getAbsolutePath() + ".old");
        app().getContentResolver().insert(Video.Media.EXTERNAL_CONTENT_URI, copy);
        // A null error means "Sunset" was accepted and saved to row 1.
        assertNull(rename("Sunset").getError());
        assertEquals("Sunset", storedTitle("1"));
        assertEquals("Beach copy", storedTitle("4"));
    }

    @Test
    public void infoListsTheFileFactsAndDeleteAsksThenDeletes() {
        menu(R.id.menuInfo);
        String path = files[0].getAbsolutePath();
        String info = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // Substring checks: the size comes from the 64 bytes on disk. Only the "Modified" label is
        // checked, because its value depends on the clock.
        for (String fact : new String[]{"Size: 64 B", "Can read: Yes", "Can write: Yes", "Modified: ", "Path: " + path}) {
            assertTrue(info, info.contains(fact));
        }

        MenuActivity deleting = menu(R.id.menuDelete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation shows the title followed by " ?" and then the path on the next line.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Beach ?\n" + path));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming removes both the file and row 1, and then the menu finishes.
        assertFalse(files[0].exists());
        try (Cursor c = app().getContentResolver().query(Video.Media.EXTERNAL_CONTENT_URI, null, "_id = 1", null, null)) {
            assertEquals(0, c.getCount());
        }
        assertTrue(deleting.isFinishing());
    }
}
