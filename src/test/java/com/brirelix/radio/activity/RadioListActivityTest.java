/*
 * Opens the station list from the radio home, checks its two tabs and their rows, then taps a row
 * and hands the result back to the home. The request intent is captured from the home's record of
 * starts-for-result. The list's result code and intent are then fed back through receiveResult,
 * because the result is not delivered between separately built activities.
 */
package com.brirelix.radio.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.brirelix.radio.RadioTestSupport;
import com.music.videoplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.brirelix.radio.RadioTestSupport.shownName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RadioListActivityTest {

    @Before
    public void setUp() throws Exception {
        RadioTestSupport.reset();
    }

    @Test
    public void tabsListTheStationsAndATapShowsThatStationAtHome() {
        MainActivity home = RadioTestSupport.startHome();
        home.findViewById(R.id.radio_list_button).performClick();
        // Taking the intent from the start-for-result record keeps the request code that the home
        // expects back.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        RadioListActivity list = Robolectric.buildActivity(RadioListActivity.class, request).setup().get();

        TabLayout tabs = (TabLayout) list.findViewById(R.id.radio_tabs);
        assertEquals("All", tabs.getTabAt(0).getText());
        assertEquals("Playlist", tabs.getTabAt(1).getText());
        List<Fragment> pages = list.getSupportFragmentManager().getFragments();
        assertEquals(2, pages.size());
        for (Fragment page : pages) {
            // Both tabs must show all five stations.
            assertEquals(5, ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        }
        // A row joins the genre and the place with a middle dot, and the place is written as city
        // then country.
        assertTrue(RadioTestSupport.texts(pages.get(0).getView()).contains("Eclectic · Paris, France"));

        RecyclerView all = (RecyclerView) pages.get(0).getView().findViewById(R.id.recyclerView);
        // Position 2 is the third station. Tapping it must finish the list with a result.
        all.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(list.isFinishing());
        // receiveResult calls the home's onActivityResult with the original request, and the home
        // must then show the chosen station.
        shadowOf(home).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("FIP", shownName(home));
    }
}
