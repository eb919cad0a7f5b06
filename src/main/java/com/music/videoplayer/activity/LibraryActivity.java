package com.music.videoplayer.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.music.videoplayer.R;
import com.video.player.helper.AppUtils;
import com.video.player.model.Track;

/**
 * The "Music Player" section: the device's music from the media store, by title. A tap plays the
 * track through AppUtils.playTrack, as a video from a list is played.
 */
public class LibraryActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private SimpleCursorAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_library);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(R.string.home_library_title);

		Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA},
				null, null, MediaStore.Audio.Media.TITLE);
		adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursor,
				new String[]{MediaStore.Audio.Media.TITLE}, new int[]{android.R.id.text1}, 0);

		ListView list = (ListView) findViewById(R.id.library_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter has moved its cursor to the tapped row.
		Cursor cursor = (Cursor) adapter.getItem(position);
		Track track = new Track();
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
