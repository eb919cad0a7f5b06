/*
 * Takes the phrase the user picks from the voice-results list and runs it through SearchFragment's
 * own search path, using its searchField, performSearch and resultDialog.
 */
package com.video.player.browse;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles a pick in the voice-results dialog. It copies the phrase into the search field, runs the
 * search, then closes the dialog.
 */
class VoiceResultClickListener implements AdapterView.OnItemClickListener {
	final SearchFragment fragment;

	VoiceResultClickListener(final SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast holds because the dialog's adapter holds the recognized strings.
		String text = (String) parent.getItemAtPosition(position);
		// The phrase goes into the field first, so the field shows the text that was searched for.
		fragment.searchField.setText(text);
		fragment.performSearch();
		fragment.resultDialog.dismiss();
	}
}
