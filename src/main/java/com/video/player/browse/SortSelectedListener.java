package com.video.player.browse;

import android.view.View;
import android.widget.AdapterView;

import com.video.player.helper.AppUtils;

class SortSelectedListener implements AdapterView.OnItemSelectedListener {
    final AllVideosFragment fragment;

    SortSelectedListener(AllVideosFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * position serves as the sort code for SortedVideosFragment and is saved so AllVideosFragment
     * can restore it next time.
     */
    @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        fragment.replaceFragment(SortedVideosFragment.newInstance(position));
        AppUtils.saveDefaultInt(fragment.getActivity(), "SPINNER_POSITION_SORT", position);
    }

    @Override public void onNothingSelected(AdapterView<?> adapterView) {
    }

}
