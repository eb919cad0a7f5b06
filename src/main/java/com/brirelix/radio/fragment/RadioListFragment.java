/*
 * Shows a list of radios in a RecyclerView inside RadioListActivity; the fr_index argument picks
 * all radios when it is 0 and the playlist radios otherwise. A row click reaches
 * finishWithPosition, which looks up the clicked radio's id in the PlaylistManager list and
 * returns that position to the caller as the activity result.
 */
package com.brirelix.radio.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.music.videoplayer.R;
import com.brirelix.radio.activity.RadioListActivity;
import com.brirelix.radio.adapter.RadioListAdapter;
import com.brirelix.radio.model.Radio;
import com.brirelix.radio.playlist.PlaylistManager;
import com.brirelix.radio.utility.LineDividerDecoration;

import java.util.ArrayList;

public class RadioListFragment extends Fragment {

    private int index = 0;
    private Activity activity;
    private RadioListAdapter adapter;
    private RecyclerView recyclerView;
    ArrayList<Radio> radios;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Arguments must be supplied before the fragment is created, or getArguments returns null
        // and this line throws.
        index = getArguments().getInt("fr_index");

        if (index == 0) {
            // The cast requires the host activity to be a RadioListActivity.
            radios = ((RadioListActivity) activity).getAllRadios();
        } else {
            radios = ((RadioListActivity) activity).getPlaylistRadios();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_list_fragment, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);

        recyclerView.addItemDecoration(new LineDividerDecoration(activity));

        LinearLayoutManager llm = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(llm);

        adapter = new RadioListAdapter(activity, radios);
        recyclerView.setAdapter(adapter);
        // The listener reads radios by the clicked position, so it relies on the adapter showing
        // this same list.
        adapter.setListener(new RadioItemClickListener(this));

        return rootView;
    }

    /**
     * Finds the first playlist entry with the given id; position stays -1 when the id is not in
     * the playlist, for example a radio picked from the all-radios list that the playlist lacks.
     */
    final void finishWithPosition(int radioId) {
        /* Get the position of the selected radio in the playlist. */
        int position = -1;

        ArrayList<Radio> playlistRadio = PlaylistManager.getInstance().getRadios();

        for (Radio radio : playlistRadio) {
            if (radio.getId() == radioId) {
                position = playlistRadio.indexOf(radio);
                break;
            }
        }

        /* Finish the list activity with the position of the selected radio. */
        Intent intent = new Intent();
        // The caller reads the result under the key position, where -1 means no match.
        intent.putExtra("position", position);
		activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
