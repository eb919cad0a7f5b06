/*
 * Hosts the station list screen: a pager of RadioTabsAdapter tabs tied to a TabLayout, whose
 * fragments fetch their stations through the two public getters.
 */
package com.brirelix.radio.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.music.videoplayer.R;
import com.brirelix.radio.adapter.RadioTabsAdapter;
import com.brirelix.radio.database.RadioDao;
import com.brirelix.radio.model.Radio;
import com.brirelix.radio.playlist.PlaylistManager;

import java.util.ArrayList;

/**
 * Two tabs of stations, all stored ones and the playlist. A tap finishes it with the station's
 * playlist position in "position".
 */
public class RadioListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_list);

        ViewPager pager = (ViewPager) findViewById(R.id.radio_list_pager);
        // The title order must match the tab indices: "all" at 0 and the playlist at 1.
        pager.setAdapter(new RadioTabsAdapter(getSupportFragmentManager(),
                new String[] {getString(R.string.all), getString(R.string.radio_playlist)}));
        ((TabLayout) findViewById(R.id.radio_tabs)).setupWithViewPager(pager);
    }

    public ArrayList<Radio> getAllRadios() {
        // Every call builds a new RadioDao and reads all stored stations again, so the list
        // reflects the store at the moment it is asked for.
        return new RadioDao(this).getAll();
    }

    public ArrayList<Radio> getPlaylistRadios() {
        // The playlist's stations, in the order MainActivity pages them, so a position here is a
        // playlist position.
        return PlaylistManager.getInstance().getRadios();
    }
}
