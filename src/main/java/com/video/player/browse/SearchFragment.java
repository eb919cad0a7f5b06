/*
 * Runs a video search screen with a text field, a search button and a voice button. The field's
 * dropdown suggestions are rows from the device's MediaStore videos, and querySuggestions returns
 * the videos whose title contains the given text. Voice phrases come back in onActivityResult and
 * are listed in a dialog. performSearch takes the field's text, hides the keyboard and puts a
 * SearchVideosFragment for that text into the searchResultLayout container through
 * replaceMainFragment. searchField and resultDialog have package access, so code elsewhere in the
 * package can reach them.
 */
package com.video.player.browse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Video;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.music.videoplayer.R;
import com.video.player.adapter.SearchVideoCursorAdapter;

import java.util.ArrayList;

public class SearchFragment extends BaseBrowseFragment {
	/**
	 * Set in onCreateView. hideKeyboard and performSearch dereference it, so they need the view to
	 * exist first.
	 */
	AutoCompleteTextView searchField;
	private ImageButton voiceButton;
	private SearchVideoCursorAdapter suggestionAdapter;
	/**
	 * Stays null until a voice result holds at least one phrase. Each later result replaces it
	 * with a new dialog.
	 */
	AlertDialog resultDialog = null;

	/**
	 * The view must be the inflated fragment_search layout. If voiceButton is missing,
	 * findViewById returns null and the listener call throws.
	 */
	private void initVoiceButton(View view) {
		voiceButton = (ImageButton) view.findViewById(R.id.voiceButton);
		voiceButton.setOnClickListener(new VoiceButtonClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// voice recognition result: let the user pick one of the recognized phrases
		if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
			ArrayList<String> recognizedResults = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// A null or empty phrase list shows the "nothing found" toast instead of a dialog.
			if (recognizedResults != null && recognizedResults.size() > 0) {
				final FragmentActivity activity = getActivity();
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				ListView listView = new ListView(activity);
				// Each recognized phrase becomes one plain text row, in the order the recognizer
				// returned them.
				listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, recognizedResults));
				listView.setOnItemClickListener(new VoiceResultClickListener(this));
				builder.setNegativeButton(R.string.cancel, new DismissDialogListener(this));
				// Kept in a field so VoiceResultClickListener can dismiss it after a phrase is
				// picked.
				resultDialog = builder.create();
				resultDialog.setView(listView);
				resultDialog.show();
				// Logs the whole phrase list, for example "[play music, play movie]".
				Log.i("REQUEST_VOICE_SEARCH", recognizedResults.toString());
			} else {
				Toast.makeText(getActivity(), R.string.nothing_found, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search, container, false);
		ImageButton searchButton = (ImageButton) view.findViewById(R.id.searchButton);
		searchButton.setOnClickListener(new RefreshClickListener(this));
		searchField = (AutoCompleteTextView) view.findViewById(R.id.autocomplete);
		// Starts with no cursor. Rows arrive later through the filter query provider, and the
		// TITLE column is bound to R.id.title in each row.
		suggestionAdapter = new SearchVideoCursorAdapter(getActivity(), null, new String[] { Video.Media.TITLE },
				new int[] { R.id.title });
		suggestionAdapter.setDropDownViewResource(R.layout.row_search_video);
		searchField.setAdapter(suggestionAdapter);
		searchField.setOnItemClickListener(new RefreshItemClickListener(this));
		suggestionAdapter.setFilterQueryProvider(new SearchQueryProvider(this));
		// The converter decides what text is written into the field when a suggestion row is
		// chosen.
		suggestionAdapter.setCursorToStringConverter(new TitleCursorConverter(this));
		searchField.setOnEditorActionListener(new SearchEditorActionListener(this));
		initVoiceButton(view);
		return view;
	}

	@Override
	public void onDestroy() {
		// Runs before super.onDestroy while the fragment is still attached, because hideKeyboard
		// calls getActivity().
		hideKeyboard();
		super.onDestroy();
	}

	private void hideKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses searchField's window token, so the keyboard is hidden for the window that holds the
		// field.
		inputMethodManager.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
	}

	public Cursor querySuggestions(CharSequence constraint) {
		// Wrapping in % gives a "contains" match, so "cat" becomes "%cat%" and matches "The Cat
		// Show" because SQLite LIKE ignores case for ASCII letters. The text is bound as an
		// argument, not spliced into SQL. A null constraint becomes "%null%" through string
		// concatenation.
		String[] selectionArgs = { "%" + constraint + "%" };
		// _ID is included because CursorAdapter requires a column named "_id".
		String[] projection = { Video.Media._ID, Video.Media.TITLE, Video.Media.DATA };
		return getActivity().getContentResolver().query(Video.Media.EXTERNAL_CONTENT_URI, projection,
				Video.Media.TITLE + " LIKE ? ", selectionArgs, null);
	}

	final void performSearch() {
		Log.i("performSearch() ", "performSearch() ");
		// The typed text is passed on unchanged and may be empty.
		String query = searchField.getText().toString();
		hideKeyboard();
		replaceMainFragment(SearchVideosFragment.newInstance(query));
	}

	@Override
	protected void replaceMainFragment(Fragment fragment) {
		// A null fragment is skipped. Otherwise the fragment replaces whatever is in
		// searchResultLayout, and commit schedules the change rather than applying it at once.
		if (fragment != null) {
			getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.searchResultLayout, fragment).commit();
		}
	}
}
