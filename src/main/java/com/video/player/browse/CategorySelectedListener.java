/*
 * Handles a pick in the categories spinner. It shows a BucketVideosFragment built from the chosen
 * item's string and saves the chosen position under SPINNER_POSITION_CATEGORIES.
 */
package com.video.player.browse;

import android.view.View;
import android.widget.AdapterView;

import com.video.player.helper.AppUtils;

class CategorySelectedListener implements AdapterView.OnItemSelectedListener {
    final CategoriesFragment fragment;

    CategorySelectedListener(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = (String) parent.getItemAtPosition(position);
        fragment.replaceFragment(BucketVideosFragment.newInstance(selectedItem));
        AppUtils.saveActivityInt(fragment.getActivity(),"SPINNER_POSITION_CATEGORIES",position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
