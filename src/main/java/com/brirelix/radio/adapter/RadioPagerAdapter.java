/*
 * Gives the radio pager a new RadioPageFragment for each position and passes the index as
 * "fr_index"; the page count is fixed at construction.
 */
package com.brirelix.radio.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brirelix.radio.fragment.RadioPageFragment;

/**
 * One RadioPageFragment page per station, picked by its "fr_index".
 */
public class RadioPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Set once, so the count does not follow later changes to the station list; a new list needs a
     * new adapter.
     */
    private int count;

    public RadioPagerAdapter(FragmentManager manager, int count) {
        super(manager);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // The fragment receives only its index, not the station itself.
        args.putInt("fr_index", position);

        Fragment fragment = new RadioPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }
}
