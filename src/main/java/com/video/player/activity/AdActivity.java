/*
 * Supplies subclasses with window setup, a banner ad slot and fragment swapping. onCreate reads
 * the static lockPortrait and keepScreenOn flags, so they take effect only if set before an
 * instance is created, and one value is shared by every instance in the process. showAd and
 * replaceFragment look up R.id.adView and R.id.main, so the subclass must first set a content view
 * that holds both.
 */
package com.video.player.activity;

import android.app.ActionBar;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.music.videoplayer.R;
import com.music.videoplayer.activity.BaseActivity;

public class AdActivity extends BaseActivity {
	
	/**
	 * Static and volatile, so a value written on any thread is seen by the next activity that
	 * reads it.
	 */
	public static volatile boolean useBuiltInPlayer;
	public static volatile boolean lockPortrait;
	public static volatile boolean keepScreenOn;
	public static volatile boolean switchToNextVideo;
	public static volatile int adPosition;
	public static volatile int layoutIndex;
	
	@SuppressWarnings("deprecation")
	protected void showAd(String adUnitId,boolean showAdView ) {
		
		// Create the adView
		FrameLayout adLayout = (FrameLayout) findViewById(R.id.adView);
		// When showAdView is false, the container is hidden and no AdView is created.
		if (showAdView) {
			final AdView adView = new AdView(this);
			adView.setAdUnitId(adUnitId);
			adView.setAdSize(AdSize.SMART_BANNER);
			// loadAd only starts the request, and the response arrives asynchronously, so the
			// banner is attached and made visible before any ad has loaded.
			adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
			
			adLayout.addView(adView);
			adLayout.setVisibility(View.VISIBLE);
		} else {
			adLayout.setVisibility(View.GONE);
		}
		
	}

	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (lockPortrait) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// Resizes the window when the soft keyboard opens, so input fields are not covered.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		if (keepScreenOn) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		final ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			// Hide the action bar
			actionBar.hide();
		}
		
	}
	
	 protected void replaceFragment(Fragment fragment) {
	        if (fragment != null) {
	            getSupportFragmentManager()
	                    .beginTransaction()
	                    .replace(R.id.main, fragment)
	                    .commit();
	        }
	    }

}
