/*
 * Shows a fixed list of landing-page choices and lets the user pick one. BookmarkAdapter draws
 * appNames, and BookmarkItemClickListener stores the tapped name and goes to the home screen. A
 * slide window transition is set up on Lollipop and later, and the toolbar shows an up button.
 * Coming back to this screen after it was stopped starts MainActivity.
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

import java.util.ArrayList;

public class BookmarkedActivity extends BaseActivity {

	/**
	 * The order of appNames is the display order. The strings must match the names compared in
	 * LandingPageActivity and LandingRedirectRunnable.
	 */
	ArrayList<String> appNames = null;
	ListView appList = null;
	public SharedPreferences preferences;
	public SharedPreferences.Editor preferencesEditor;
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
		preferences.getString("tool", "abc");
		appNames = new ArrayList<String>();
		// "Home Page" matches none of the player names checked later, so choosing it sends the
		// user to MainActivity through the fallback branch.
		appNames.add("Home Page");
		appNames.add("Music Player");
		appNames.add("Video Player");
		appNames.add("Online FM Radio");
		appList = (ListView) findViewById(R.id.listOfApps);

		BookmarkAdapter adapter = new BookmarkAdapter(this);
		appList.setAdapter(adapter);

		appList.setOnItemClickListener(new BookmarkItemClickListener(this));
	}

	@Override
	public void onRestart() {
		super.onRestart();
		Log.e("inside", "Restart");
		Intent intent = new Intent(this, MainActivity.class);
		// Returning here after the activity was stopped opens the home grid instead of showing the
		// picker again.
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
		// Slide and window transitions exist only from Lollipop on, so older devices open this
		// screen without one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Slide slide = new Slide();
			// Excluding the status bar background keeps it still while the content slides.
			slide.excludeTarget(android.R.id.statusBarBackground, true);
			getWindow().setEnterTransition(slide);
			getWindow().setReturnTransition(slide);
		}
	}
}
