package com.brirelix.radio.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brirelix.radio.callback.ItemClickListener;
import com.brirelix.radio.model.Radio;

import java.util.ArrayList;

// SKELETON: compile-only placeholder, to be written by its issue.
public class RadioListAdapter extends RecyclerView.Adapter {
    public RadioListAdapter(Activity activity, ArrayList<Radio> radios) { }
    public void setListener(ItemClickListener listener) { }
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return null; }
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
    public int getItemCount() { return 0; }
}
