/*
 * Shows the videos screen with a sort spinner whose choice decides the list below it. Every
 * selection goes to SortSelectedListener, and the position restored from the SPINNER_POSITION_SORT
 * preference goes through that same path once the view is built. Fragments this screen swaps in
 * are placed in the host activity's R.id.mainLayout.
 */
package com.video.player.browse;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.music.videoplayer.R;
import com.video.player.adapter.SpinnerAdapter;
import com.video.player.adapter.ViewMode;
import com.video.player.helper.AppUtils;

public class AllVideosFragment extends BaseBrowseFragment {

    private static final int categoriesKey = "MainCategories".hashCode();

    private Spinner sortSpinner;
    /**
     * Typed as ArrayAdapter so that getCount can bound the saved position.
     */
    private ArrayAdapter<String> sortAdapter;

    /**
     * Puts the fragment into R.id.mainLayout instead of the base class's R.id.main.
     */
    @Override protected void replaceMainFragment(Fragment fragment) {
        // A null fragment is ignored and nothing is committed.
        if (fragment != null) {
            // Uses the activity's fragment manager, so the swap replaces a container in the
            // activity's layout rather than one inside this fragment.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.mainLayout, fragment).commit();
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_videos_and_categories, container, false);
        // Spinner selection callbacks arrive after layout, so the sorted list loads once the view
        // is shown, not during onCreateView.
        initSpinner(root);

        return root;

    }

    /**
     * Every spinner selection, including the restored one, replaces the list with a
     * SortedVideosFragment.
     */
    private void initSpinner(View root) {

        sortSpinner = (Spinner)root.findViewById(R.id.spinner);
        String[] items = getResources().getStringArray(R.array.entries_sort);
        sortAdapter = new SpinnerAdapter(getActivity(), items, ViewMode.VIDEOS);
        // Drop-down rows use the app's own layout, while the closed spinner's view comes from
        // SpinnerAdapter in VIDEOS mode.
        sortAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        sortSpinner.setAdapter(sortAdapter);

        // Set before the selection below, so restoring a position also loads its sorted list.
        sortSpinner.setOnItemSelectedListener(new SortSelectedListener(this));

        // restore the last chosen sort order if it is still valid
        int pos = AppUtils.getDefaultInt(getActivity(), "SPINNER_POSITION_SORT", 0);
        // A saved position past the current entries falls back to 0. For example, 7 with six
        // entries becomes 0.
        if (pos < sortAdapter.getCount()) sortSpinner.setSelection(pos);
        else sortSpinner.setSelection(0);

    }

}
