/*
 * Shows the name of one radio from MainActivity's radio list, chosen by the fr_index argument. The
 * list is fetched in onCreate, and the name is bound once onCreateView has inflated the layout.
 */
package com.brirelix.radio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.music.videoplayer.R;
import com.brirelix.radio.activity.MainActivity;
import com.brirelix.radio.model.Radio;

import java.util.ArrayList;

public class RadioPageFragment extends Fragment {

    private int index = 0;
    private Context context;
    private TextView nameView;
    private ArrayList<Radio> radios;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        index = getArguments().getInt("fr_index");
        // The cast requires the host activity to be a MainActivity.
        radios = ((MainActivity) context).getRadioList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_fragment, container, false);
        context = getActivity();

        nameView = (TextView) rootView.findViewById(R.id.radioName);
        bindName();

        return rootView;
    }

    private void bindName() {
        // With a null or empty list the name view keeps whatever text the layout gives it.
        if (radios == null || radios.isEmpty()) {
            return;
        }

        // index must be within the list's bounds, otherwise get throws.
        Radio radio = radios.get(index);
        nameView.setText(radio.getName());
    }
}
