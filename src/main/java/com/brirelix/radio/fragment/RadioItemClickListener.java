/*
 * Turns a click on a row of the fragment's radio list into that radio's id and hands it to
 * finishWithPosition, which ends the activity with the radio's playlist position.
 */
package com.brirelix.radio.fragment;

import android.view.View;

import com.brirelix.radio.callback.ItemClickListener;

class RadioItemClickListener implements ItemClickListener {

    final RadioListFragment fragment;

    RadioItemClickListener(RadioListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, View view) {
        int radioId = fragment.radios.get(position).getId();
        fragment.finishWithPosition(radioId);
    }

}
