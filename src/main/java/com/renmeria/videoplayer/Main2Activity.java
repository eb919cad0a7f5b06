/*
 * Splash screen: shows the logo and a spinner, then posts LandingRedirectRunnable, which opens the
 * home or saved landing screen and finishes this activity. The Handler is created together with
 * the activity on the main thread, so the runnable also runs there.
 */
package com.renmeria.videoplayer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.music.videoplayer.R;

public class Main2Activity extends AppCompatActivity {
	public SharedPreferences preferences;
	private ProgressBar progressBar;
	private ImageView imageView;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main2);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		imageView = (ImageView) findViewById(R.id.img_logo);
		progressBar.setVisibility(View.VISIBLE);
		imageView.setVisibility(View.VISIBLE);
		// The delay is 500 milliseconds after onCreate. Back cancels it before it fires.
		handler.postDelayed(new LandingRedirectRunnable(this), 500);
	}

	@Override
	public void onBackPressed() {
		// The user leaves: the landing screen no longer opens.
		handler.removeCallbacksAndMessages(null);
		this.finish();
	}

}
