/*
 * Lets the user pick a target playlist for a track. A CursorLoader reads the rows of
 * MyProvider.PLAYLIST_URI and swaps them into OtherPlaylistAdapter, which shows the playlist_name
 * column in each row. Row taps go to OtherPlaylistItemClickListener, and moveToPlaylist runs
 * MoveToOtherPlaylistRunnable on a new thread. The new-playlist image goes to
 * OpenMakePlaylistFromOtherListener. A RESULT_OK under request code 3340 carrying
 * "EXTRA_ALBUM_TITLE" starts CreateOtherPlaylistRunnable on a separate thread.
 */
package com.video.player.activity;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.music.videoplayer.R;
import com.video.player.db.MyProvider;
import com.video.player.model.Track;

/**
 * Lists the playlists from MyProvider.PLAYLIST_URI to move the track in "EXTRA_TRACK". It
 * finishes at once when no track is passed.
 */
public class MoveToOtherPlaylistActivity extends Activity implements LoaderManager.LoaderCallbacks,
		View.OnClickListener {
	Track track;
	private ListView playlistList;
	private LinearLayout promptSection;
	protected OtherPlaylistAdapter adapter;
	private ImageView newPlaylistButton;
	private String trackType;
	Handler handler = new Handler();

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		// The callbacks are declared without a type argument, so the result arrives as Object and
		// is cast back to the Cursor that the CursorLoader produces.
		updateCursor(loader, (Cursor) data);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This call comes before super.onCreate and setContentView, since window features must be
		// requested before any content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		track = getIntent().getParcelableExtra("EXTRA_TRACK");
		if (track == null) {
			finish();
			return;
		}
		trackType = track.getType();
		setContentView(R.layout.activity_move_to_other_playlist);
		playlistList = (ListView) findViewById(R.id.grid);
		promptSection = (LinearLayout) findViewById(R.id.promptSec);
		((Button) findViewById(R.id.cancel)).setOnClickListener(this);
		newPlaylistButton = (ImageView) findViewById(R.id.newButton);
		newPlaylistButton.setOnClickListener(new OpenMakePlaylistFromOtherListener(this));
		setupList();
	}

	private void setupList() {
		String[] cols = new String[]{"playlist_name"};
		int[] cells = new int[]{R.id.title};
		// The adapter starts with no cursor and flag 0. Rows appear once the loader delivers, with
		// column playlist_name mapped into R.id.title.
		adapter = new OtherPlaylistAdapter(this, this, R.layout.row_add_to_playlist, null, cols, cells, 0);
		playlistList.setAdapter(adapter);
		playlistList.setOnItemClickListener(new OtherPlaylistItemClickListener(this));
		// 12345 is only a key inside this activity's LoaderManager. If a loader with that id
		// already exists, initLoader reuses it instead of making a new one.
		getLoaderManager().initLoader(12345, null, this);
	}

	final void moveToPlaylist(String name) {
		new Thread(new MoveToOtherPlaylistRunnable(this, name)).start();
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return new CursorLoader(this, MyProvider.PLAYLIST_URI, null, null, null, null);
	}

	public void updateCursor(Loader<Cursor> loader, Cursor cursor) {
		// A null cursor is ignored here. Only onLoaderReset empties the adapter, which lets go of
		// the cursor before the loader closes it.
		if (adapter != null && cursor != null) {
			adapter.swapCursor(cursor);
		}
	}

	@Override
	public void onLoaderReset(Loader loader) {
		if (adapter != null) {
			adapter.swapCursor(null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 3340 must match the request code used to open the name screen. The playlist is created
		// on a new thread.
		if (requestCode == 3340 && resultCode == RESULT_OK) {
			String title = data.getStringExtra("EXTRA_ALBUM_TITLE");
			new Thread(new CreateOtherPlaylistRunnable(this, this, title)).start();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.ok:
				moveToPlaylist("");
				break;
			case R.id.cancel:
				finish();
				break;
		}
	}
}
