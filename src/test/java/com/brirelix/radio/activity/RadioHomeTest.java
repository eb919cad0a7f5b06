/*
 * Walks the radio home through one session: it loads stations with no network, plays from the
 * round button, survives recreation, stops, and turns pages both ways. The activity is driven
 * through one ActivityController, so recreate() rebuilds the same screen. The shared
 * PlaylistManager, renewed in setUp, carries the playing station between the screen and the
 * service.
 */
package com.brirelix.radio.activity;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.brirelix.radio.RadioTestSupport;
import com.brirelix.radio.model.Radio;
import com.brirelix.radio.playlist.PlaylistManager;
import com.brirelix.radio.services.MediaService;
import com.google.android.gms.ads.AdView;
import com.music.videoplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.brirelix.radio.RadioTestSupport.shownName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RadioHomeTest {

    @Before
    public void setUp() throws Exception {
        RadioTestSupport.reset();
    }

    @Test
    public void homeLoadsStationsPlaysStopsAndTurnsPages() {
        Application app = RuntimeEnvironment.getApplication();
        // With no active network the home shows its offline text, which is asserted below.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        // The five stations are already in the adapter because reset made the loading task run
        // inline.
        assertEquals(5, ((ViewPager) home.findViewById(R.id.radio_pager)).getAdapter().getCount());
        assertEquals("Groove Salad", shownName(home));
        assertTrue(RadioTestSupport.texts(home.getWindow().getDecorView()).contains("No internet connection"));
        assertTrue(((ViewGroup) home.findViewById(R.id.radio_banner)).getChildAt(0) instanceof AdView);

        // The first station's stream gets media info of 1000 ms duration and 0 ms preparation
        // delay, so the shadow player can prepare it at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://ice1.somafm.com/groovesalad-128-mp3"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        home.findViewById(R.id.fab).performClick();
        // The click only records a start request in the shadow application. The service itself is
        // created by hand on the next line.
        assertEquals(MediaService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Robolectric.buildService(MediaService.class).create();
        // One second of looper time lets the prepared player report back, so the home's text turns
        // to Now playing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(RadioTestSupport.texts(home.getWindow().getDecorView()).contains("Now playing: Groove Salad"));
        // recreate() destroys and rebuilds the activity, and the shown page must still be the
        // playing station.
        home = controller.recreate().get();
        assertEquals("Groove Salad", shownName(home));

        // A second click on the same button stops playback. Both the stop request and the cleared
        // current station in PlaylistManager are checked.
        home.findViewById(R.id.fab).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(MediaService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(PlaylistManager.getInstance().hasCurrent());

        // Previous from page 0 lands on the last of the five stations, and next from there returns
        // to the first, so paging wraps at both ends.
        home.findViewById(R.id.prevButton).performClick();
        assertEquals("Radio Swiss Jazz", shownName(home));
        home = controller.recreate().get();
        assertEquals("Radio Swiss Jazz", shownName(home));
        home.findViewById(R.id.nextButton).performClick();
        assertEquals("Groove Salad", shownName(home));
        // A freshly started home must list the same stations field for field, so the loaded list
        // is the same from one start to the next.
        assertEquals(describe(home.getRadioList()), describe(RadioTestSupport.startHome().getRadioList()));
    }

    /**
     * Joins each station's fields with | into one row, so assertEquals compares the lists by value
     * whatever Radio's equals does.
     */
    private static List<String> describe(List<Radio> radios) {
        List<String> rows = new ArrayList<>();
        for (Radio radio : radios) {
            rows.add(radio.getId() + "|" + radio.getName() + "|" + radio.getGenre() + "|" + radio.getCity()
                    + "|" + radio.getCountry() + "|" + radio.getUrl());
        }
        return rows;
    }
}
