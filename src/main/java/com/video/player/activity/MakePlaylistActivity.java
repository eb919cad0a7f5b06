/*
 * Asks for a new playlist name in a title-less window that fills the screen width and wraps its
 * height. Volume keys control the music stream. About 200 ms after layout, ShowKeyboardRunnable
 * runs against the name field. Create is handled by SaveTitleClickListener and cancel by
 * CloseClickListener, and both receive this activity.
 */
package com.video.player.activity;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.music.videoplayer.R;

public class MakePlaylistActivity extends Activity {
	EditText playlistEdit;
	private TextView promptText;
	private Button createButton;
	private View.OnClickListener createListener = new SaveTitleClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// requestWindowFeature has to run before setContentView, because the platform throws once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_make_playlist);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		promptText = (TextView) findViewById(R.id.prompt);
		playlistEdit = (EditText) findViewById(R.id.playlist);
		playlistEdit.postDelayed(new ShowKeyboardRunnable(this), 200);
		createButton = (Button) findViewById(R.id.create);
		createButton.setOnClickListener(createListener);
		((Button) findViewById(R.id.cancel)).setOnClickListener(new CloseClickListener(this));
		promptText.setText(String.format(getString(R.string.create_playlist), ""));
	}
}
