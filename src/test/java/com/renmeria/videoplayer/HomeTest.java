/*
 * Covers the splash Main2Activity, the tile grid MainActivity and its drawer, the
 * BookmarkedActivity picker and LandingPageActivity. The splash and the landing page choose a
 * section from a label stored under tool in the MyPrefsFile preferences. started() drains the
 * shadow application's record of started intents, so each helper sees only what was started since
 * the last drain, and next() insists on exactly one. launch() returns the classes the splash
 * started after its delay.
 */
package com.renmeria.videoplayer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.music.videoplayer.R;
import com.music.videoplayer.activity.LibraryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The store page that the rate and share actions must open or quote.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.music.videoplayer";
    /**
     * Robolectric gives each test a fresh application, so stored labels and started intents begin
     * empty in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void store(String tool) {
        // commit() writes synchronously, so the next activity built reads the label.
        app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putString("tool", tool).commit();
    }

    /** Every activity intent started since the last call, in the order started. */
    private List<Intent> started() {
        List<Intent> intents = new ArrayList<>();
        // getNextStartedActivity hands back the most recent intent first, so each one is inserted
        // at the front to restore start order.
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            intents.add(0, i);
        }
        return intents;
    }

    private Intent next() {
        List<Intent> intents = started();
        // Exactly one start is required. Zero or two starts fail here instead of at a later, less
        // clear assertion.
        assertEquals(1, intents.size());
        return intents.get(0);
    }

    private static String target(Intent intent) {
        // Implicit intents such as view or chooser have no component and map to null.
        return intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    private List<String> targets() {
        List<String> names = new ArrayList<>();
        for (Intent intent : started()) names.add(target(intent));
        return names;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Robolectric plays no entry transition, so the callback is called by hand. One second of
        // looper time then runs delayed work such as the splash delay.
        activity.onEnterAnimationComplete();
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** Starts the launcher and returns the intents it started once its delay passed. */
    private List<String> launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Main2Activity splash = start(Main2Activity.class, launcher);
        // Once its delay has run, the splash must show its logo and be finishing.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.img_logo).getVisibility());
        assertTrue(splash.isFinishing());
        return targets();
    }

    private MainActivity grid() {
        // With no label stored, the splash starts only the grid.
        assertEquals(Arrays.asList(MainActivity.class.getName()), launch());
        return start(MainActivity.class, new Intent(app, MainActivity.class));
    }

    @Test
    public void startOpensGridThenStoredSection() {
        RecyclerView grid = grid().findViewById(R.id.recycler);
        assertEquals(4, grid.getChildCount());

        store("Video Player");
        // With a label stored, the splash starts the grid first and then the stored section.
        assertEquals(Arrays.asList(MainActivity.class.getName(),
                com.video.player.activity.MainActivity.class.getName()), launch());
    }

    @Test
    public void startRoutesByStoredLabel() {
        // The one-element rows, Home Page and an unknown label, expect the grid alone. route[0]
        // doubles as the assertion message, so a failure names its label.
        String[][] routes = {{"Music Player", LibraryActivity.class.getName()},
                {"Online FM Radio", com.brirelix.radio.activity.MainActivity.class.getName()},
                {"Home Page"}, {"unknown"}};
        for (String[] route : routes) {
            store(route[0]);
            List<String> expected = new ArrayList<>(Arrays.asList(MainActivity.class.getName()));
            if (route.length > 1) expected.add(route[1]);
            assertEquals(route[0], expected, launch());
        }
    }

    @Test
    public void gridTilesOpenSections() {
        RecyclerView grid = grid().findViewById(R.id.recycler);
        String[] titles = {"Music Player", "Video Player", "Online FM Radio", "Rate Us"};
        String[] targets = {LibraryActivity.class.getName(),
                com.video.player.activity.MainActivity.class.getName(),
                com.brirelix.radio.activity.MainActivity.class.getName()};
        // Tiles 0 to 2 open a section by class, and tile 3 opens the store page with a view
        // action.
        for (int i = 0; i < 4; i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.text);
            assertEquals(titles[i], title.getText().toString());
            grid.getChildAt(i).performClick();
            Intent intent = next();
            if (i < 3) {
                assertEquals(targets[i], target(intent));
            } else {
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertEquals(STORE, intent.getDataString());
            }
        }
    }

    @Test
    public void drawerOpensAndItemsStartTheirScreens() {
        MainActivity home = grid();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Clicking each ImageButton child of the toolbar reaches the navigation button without
            // needing its id.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        // Robolectric draws no frames: one drawn frame lets the drawer slide in.
        DrawerLayout drawerLayout = home.findViewById(R.id.drawer_layout);
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drawing onto any canvas counts as the frame, and the idle that follows lets the drawer's
        // slide finish.
        home.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
        shadowOf(app.getMainLooper()).idle();
        assertTrue(drawerLayout.isDrawerOpen(Gravity.START));

        NavigationView drawer = home.findViewById(R.id.navigation_view);
        int[] items = {R.id.drawer_home, R.id.drawer_favourite, R.id.drawer_music_player,
                R.id.drawer_video_player, R.id.drawer_online_fm_radio, R.id.drawer_settings};
        Class<?>[] screens = {MainActivity.class, BookmarkedActivity.class, LibraryActivity.class,
                com.video.player.activity.MainActivity.class, com.brirelix.radio.activity.MainActivity.class,
                com.video.player.app.SettingsActivity.class};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction returns true when the item was handled. Each item must start
            // exactly its own screen, the home item included.
            assertTrue(drawer.getMenu().performIdentifierAction(items[i], 0));
            assertEquals(screens[i].getName(), target(next()));
        }
        // Only the intents of the rate and share items are checked, not their return values.
        drawer.getMenu().performIdentifierAction(R.id.drawer_rate_us_and_review, 0);
        assertEquals(STORE, next().getDataString());
        drawer.getMenu().performIdentifierAction(R.id.drawer_share_with_friends, 0);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT. Its text is the message string,
        // a space, then the store page.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(home.getString(R.string.message) + " " + STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void landingPickerStoresLabelForNextStart() {
        // The picker is started directly rather than through the launcher.
        BookmarkedActivity picker = start(BookmarkedActivity.class, new Intent(app, BookmarkedActivity.class));
        ListView list = picker.findViewById(R.id.listOfApps);
        String[] labels = {"Home Page", "Music Player", "Video Player", "Online FM Radio"};
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(labels[i], ((TextView) list.getChildAt(i)).getText().toString());
        }
        // Row 1 is Music Player. The tap stores that label and returns to the grid, and the next
        // launch starts LibraryActivity right after the grid.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("Music Player", app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getString("tool", null));
        assertEquals(MainActivity.class.getName(), target(next()));

        assertEquals(LibraryActivity.class.getName(), launch().get(1));
    }

    @Test
    public void landingPageForwardsToStoredSection() {
        // The null row runs first while nothing is stored, so it checks the grid fallback. Later
        // rows overwrite the label in turn, and each expects exactly one forward.
        String[][] routes = {{null, MainActivity.class.getName()},
                {"Video Player", com.video.player.activity.MainActivity.class.getName()},
                {"Music Player", LibraryActivity.class.getName()},
                {"Online FM Radio", com.brirelix.radio.activity.MainActivity.class.getName()},
                {"Home Page", MainActivity.class.getName()}};
        for (String[] route : routes) {
            if (route[0] != null) store(route[0]);
            start(LandingPageActivity.class, new Intent(app, LandingPageActivity.class));
            // targets() drains the record, so each round sees only the start made by its own
            // landing page.
            assertEquals(route[0], Arrays.asList(route[1]), targets());
        }
    }
}
