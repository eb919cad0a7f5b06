/*
 * Runs after the splash delay. It starts MainActivity, then reads the saved "tool". For one of the
 * three player names it starts that activity on top, so back leads to the home grid. Last, it
 * finishes the splash screen. Any other value leaves only MainActivity open.
 */
package com.renmeria.videoplayer;

import android.content.Context;
import android.content.Intent;

import com.music.videoplayer.activity.LibraryActivity;

class LandingRedirectRunnable implements Runnable{
	final Main2Activity activity;
	LandingRedirectRunnable(Main2Activity a){
		activity = a;
	}
	@Override
	public void run() {
		Intent intent = new Intent(activity,MainActivity.class);
		activity.startActivity(intent);
		// The preferences are stored in the splash activity's shared field rather than in a local
		// variable.
		activity.preferences = activity.getApplicationContext().getSharedPreferences("MyPrefsFile",Context.MODE_PRIVATE);
		String tool = activity.preferences.getString("tool", "abc");
		if(tool.equals("Music Player")){
			Intent i = new Intent(activity,LibraryActivity.class);
			activity.startActivity(i);
		}else if(tool.equals("Video Player")){
			Intent i = new Intent(activity,com.video.player.activity.MainActivity.class);
			activity.startActivity(i);
		}
		else if(tool.equals("Online FM Radio")){
			Intent i = new Intent(activity,com.brirelix.radio.activity.MainActivity.class);
			activity.startActivity(i);
		}
		activity.finish();
	}
	
}
