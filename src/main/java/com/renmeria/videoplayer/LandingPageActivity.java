/*
 * Sends the user on to the screen saved as the "tool" preference. onCreate reads the value and
 * starts the music library, video or radio activity for a matching name. For the default "abc" or
 * any other value it starts MainActivity. It first builds the same layout and toolbar as
 * BookmarkedActivity and never calls finish, so it stays in the back stack. When restarted it
 * opens MainActivity.
 */
package com.renmeria.videoplayer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.transition.Slide;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ListView;

import com.music.videoplayer.R;
import com.music.videoplayer.activity.BaseActivity;
import com.music.videoplayer.activity.LibraryActivity;

import java.util.ArrayList;

public class LandingPageActivity extends BaseActivity {

	ArrayList<String> appNames = null;
	ListView appList = null;
	public SharedPreferences preferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupTransition();

		// enter your activity content view
		setContentView(R.layout.activity_bookmarked);

		ViewCompat.setTransitionName(findViewById(R.id.app_bar_layout),
				"com.daily.smarttools.extraImage");

		supportPostponeEnterTransition();

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Set Your Landing Page");
		preferences = getApplicationContext().getSharedPreferences(
				"MyPrefsFile", MODE_PRIVATE);
		// "abc" is the value when no choice was ever stored. BookmarkItemClickListener and
		// LandingRedirectRunnable use the same default.
		String tool = preferences.getString("tool", "abc");
		// A stored "Home Page" passes every check here and reaches the final else, which also
		// starts MainActivity.
		if (tool.equals("abc")) {
			Log.e("inside", "MainActivity");
			Intent intent = new Intent(this, MainActivity.class);
			this.startActivity(intent);
		} else if (tool.equals("Music Player"))
		{
			Intent i = new Intent(this,LibraryActivity.class);
			startActivity(i);
		}
		else if (tool.equals("Video Player"))
		{
			Intent i = new Intent(this,com.video.player.activity.MainActivity.class);
			startActivity(i);
		}
		else if (tool.equals("Online FM Radio"))
		{
			Intent i = new Intent(this,com.brirelix.radio.activity.MainActivity.class);
			startActivity(i);
		}
		else
		{
			Log.e("inside", "MainActivity");
			Intent intent = new Intent(this, MainActivity.class);
			this.startActivity(intent);
		}
	}

	@Override
	public void onRestart() {
		super.onRestart();
		Log.e("inside", "Restart");
		Intent intent = new Intent(this, MainActivity.class);
		// Going back to this screen reopens the home grid instead of running the redirect again.
		this.startActivity(intent);
	}

	/**
	 * Swallows NullPointerExceptions thrown while dispatching touch events.
	 * 
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean bReturn = false;
		try {
			bReturn = super.dispatchTouchEvent(ev);
		} catch (NullPointerException e) {
			bReturn = false;
		}
		return bReturn;

	}

	private void setupTransition() {
		// Slide exists only from Lollipop on, so older devices open this screen without a
		// transition.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Slide slide = new Slide();
			slide.excludeTarget(android.R.id.statusBarBackground, true);
			getWindow().setEnterTransition(slide);
			getWindow().setReturnTransition(slide);
		}
	}
}
