/*
 * Passes a row view's click on to RadioListAdapter's listener, using the holder to find the row's
 * position at the moment of the tap.
 */
package com.brirelix.radio.adapter;

import android.view.View;

/**
 * Tells the adapter's listener, if any, the position of the tapped row.
 */
class RadioRowClickListener implements View.OnClickListener {

    final RadioListAdapter adapter;
    final RadioViewHolder holder;

    RadioRowClickListener(RadioListAdapter adapter, RadioViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            // Read at tap time, so it reflects the row's present place in the adapter rather than
            // where it was bound.
            adapter.listener.onItemClick(holder.getAdapterPosition(), view);
        }
    }
}
