/*
 * Binds a list of Radio objects to RecyclerView rows inflated from radio_list_row. Each row gets a
 * RadioRowClickListener when it is created, which reads the holder's position at tap time and
 * reports it through the package-visible listener field.
 */
package com.brirelix.radio.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.music.videoplayer.R;
import com.brirelix.radio.callback.ItemClickListener;
import com.brirelix.radio.model.Radio;

import java.util.ArrayList;

/**
 * Shows each station's name with its genre, city and country. A tapped row's position is passed
 * to the listener.
 */
public class RadioListAdapter extends RecyclerView.Adapter<RadioViewHolder> {

    private Activity activity;
    private ArrayList<Radio> radios;
    /**
     * Package-visible so RadioRowClickListener can read it; while it is null, taps are ignored.
     */
    ItemClickListener listener;

    public RadioListAdapter(Activity activity, ArrayList<Radio> radios) {
        this.activity = activity;
        this.radios = radios;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RadioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.radio_list_row, parent, false);
        RadioViewHolder holder = new RadioViewHolder(view);
        // The click listener is attached once per created view, not on every bind, so the position
        // must be looked up when the row is tapped rather than captured here.
        view.setOnClickListener(new RadioRowClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RadioViewHolder holder, int position) {
        Radio radio = radios.get(position);
        holder.nameView.setText(radio.getName());
        // Genre, city and country fill the radio_station_details format in that order.
        holder.detailsView.setText(activity.getString(R.string.radio_station_details,
                radio.getGenre(), radio.getCity(), radio.getCountry()));
    }

    @Override
    public int getItemCount() {
        return radios.size();
    }
}
