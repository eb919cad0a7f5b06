/*
 * Shows the videos of one folder. The Track passed as "EXTRA_TRACK" supplies the header title
 * through getLabel() and the URI that BucketVideosFragment lists. A banner ad is shown through
 * AdActivity.
 */
package com.video.player.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.videoplayer.R;
import com.video.player.browse.BucketVideosFragment;
import com.video.player.model.Track;

public class CategoryActivity extends AdActivity implements View.OnClickListener {
	private Track track;
	private TextView titleView;
	private ImageView backButton;
	private Intent intent;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_window);
		intent = getIntent();
		// Nothing checks for null before track is used on the following lines, so callers must
		// pass "EXTRA_TRACK". MenuActivity builds one whose URI and title are both the folder
		// name.
		track = intent.getParcelableExtra("EXTRA_TRACK");
		titleView = (TextView) findViewById(R.id.title);
		backButton = (ImageView) findViewById(R.id.titleImage);
		backButton.setOnClickListener(this);
		titleView.setText(track.getLabel());
		showAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", false);
		replaceFragment(BucketVideosFragment.newInstance(track.getUri()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The title-bar image acts as the back button and simply finishes this screen.
		case R.id.titleImage:
			finish();
			break;

		default:
			break;
		}
	}

}
