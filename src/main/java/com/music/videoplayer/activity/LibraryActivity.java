/*
 * Lists audio from MediaStore in a SimpleCursorAdapter, one title per simple row. The adapter
 * starts with no cursor, and listMusic supplies one right away when storage permission is already
 * held, or later when the permission answer grants it. A tap turns the tapped row into a Track for
 * AppUtils.playTrack, and onDestroy drops the cursor.
 */
package com.music.videoplayer.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.brirelix.radio.utility.PermissionUtils;
import com.music.videoplayer.R;
import com.video.player.helper.AppUtils;
import com.video.player.model.Track;

/**
 * The "Music Player" section: the device's music from the media store, by title, once the storage
 * permission is held (empty when it is refused). A tap plays the track through AppUtils.playTrack,
 * as a video from a list is played.
 */
public class LibraryActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * Checked in onRequestPermissionsResult; it only needs to be unique within this activity.
	 */
	private static final int STORAGE_PERMISSIONS_REQUEST = 1;

	private SimpleCursorAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_library);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(R.string.home_library_title);

		// Flags 0 means the adapter does not watch the cursor for changes, so the list refreshes
		// only when listMusic runs again.
		adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, null,
				new String[]{MediaStore.Audio.Media.TITLE}, new int[]{android.R.id.text1}, 0);

		ListView list = (ListView) findViewById(R.id.library_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		// True means permission is already held; otherwise the list stays empty until the user
		// answers the request.
		if (PermissionUtils.requestPermissions(this, PermissionUtils.storagePermissions, STORAGE_PERMISSIONS_REQUEST)) {
			listMusic();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == STORAGE_PERMISSIONS_REQUEST && PermissionUtils.allGranted(grantResults)) {
			listMusic();
		}
	}

	private void listMusic() {
		// changeCursor closes the previous cursor, so running listMusic twice does not leave the
		// first query open. Rows come sorted by title; the _ID column is required by the adapter,
		// and DATA supplies the track path.
		adapter.changeCursor(getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA},
				null, null, MediaStore.Audio.Media.TITLE));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter has moved its cursor to the tapped row.
		Cursor cursor = (Cursor) adapter.getItem(position);
		Track track = new Track();
		// The uri field gets the raw media id, not a content uri; MusicStartApplication's favorite
		// lookups match tracks by this same value.
		track.setUri(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID)));
		track.setTitle(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)));
		track.setPath(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)));
		track.setType("media");
		AppUtils.playTrack(this, track, false);
	}

	@Override
	protected void onDestroy() {
		// Closes the cursor.
		adapter.changeCursor(null);
		super.onDestroy();
	}
}
