/*
 * Builds the station list's tabs: one RadioListFragment per title, each told its position through
 * "fr_index". The tab count and labels come from the titles array.
 */
package com.brirelix.radio.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brirelix.radio.fragment.RadioListFragment;

/**
 * The station list's two tabs: all stations ("fr_index" 0) and the playlist (1).
 */
public class RadioTabsAdapter extends FragmentPagerAdapter {

    /**
     * Its length sets the tab count, and titles[i] labels tab i.
     */
    private String[] titles;

    public RadioTabsAdapter(FragmentManager manager, String[] titles) {
        super(manager);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // Index 0 or 1 chooses which list the fragment shows, so the order of the titles array has
        // to follow it.
        args.putInt("fr_index", position);

        Fragment fragment = new RadioListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
