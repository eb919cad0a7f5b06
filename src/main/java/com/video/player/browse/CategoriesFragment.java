/*
 * Shows a spinner of video categories, with the localized "all" entry first. The names come from a
 * loader run on the activity's LoaderManager with CategoriesLoaderCallbacks. populateSpinner
 * builds the adapter, attaches CategorySelectedListener and restores the position saved under
 * SPINNER_POSITION_CATEGORIES.
 */
package com.video.player.browse;

import android.app.LoaderManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.music.videoplayer.R;
import com.video.player.adapter.SpinnerAdapter;
import com.video.player.adapter.ViewMode;
import com.video.player.helper.AppUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CategoriesFragment extends BaseBrowseFragment {
    /**
     * Derived from a fixed string, so the id is the same on every run and every instance.
     */
    private static final int categoriesLoaderId = "MainCategories".hashCode();
    private Spinner spinner;
    HashSet<String> categories = new HashSet<>();
    private LoaderManager.LoaderCallbacks<HashSet<String>> loaderCallbacks = new CategoriesLoaderCallbacks(this);
    private ArrayAdapter<String> categoryAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos_and_categories, container, false);
        spinner = (Spinner) view.findViewById(R.id.spinner);
        // initLoader reuses an existing loader with this id if there is one, and forceLoad makes
        // it load again even then.
        getActivity().getLoaderManager().initLoader(categoriesLoaderId, savedInstanceState, loaderCallbacks).forceLoad();
        return view;
    }

    void populateSpinner(HashSet<String> categoryNames) {
        List<String> list = new ArrayList<String>();
        // "All" always takes position 0. The other names follow the HashSet's iteration order, so
        // they are not sorted.
        list.add(getString(R.string.all));
        for (String s : categoryNames) {
            list.add(s);
        }
        categoryAdapter = new SpinnerAdapter(getActivity(),
                list.toArray(new String[0]),ViewMode.FOLDERS);
        categoryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(categoryAdapter);
        spinner.setOnItemSelectedListener(new CategorySelectedListener(this));
        int spinnerPosition = AppUtils.getActivityInt(getActivity(),"SPINNER_POSITION_CATEGORIES",0);
        // A saved position past the end falls back to 0. For example, a saved 5 with only 3
        // entries selects "all".
        if (spinnerPosition < categoryAdapter.getCount()){
            spinner.setSelection(spinnerPosition);
        }else {
            spinner.setSelection(0);
        }
    }

}
