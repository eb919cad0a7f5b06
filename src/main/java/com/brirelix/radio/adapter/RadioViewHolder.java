/*
 * Holds the name and details text views of one radio_list_row, found once when the holder is made
 * so that binding sets text without searching the view tree.
 */
package com.brirelix.radio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.music.videoplayer.R;

class RadioViewHolder extends RecyclerView.ViewHolder {

    final TextView nameView;
    final TextView detailsView;

    RadioViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.radio_row_name);
        detailsView = (TextView) itemView.findViewById(R.id.radio_row_details);
    }
}
