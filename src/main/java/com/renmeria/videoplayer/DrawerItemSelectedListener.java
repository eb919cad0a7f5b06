/*
 * Maps each navigation drawer entry to an activity start or an outside intent. Home, landing-page
 * picker, music, video, radio and settings start their screens by class. Rate opens the Play Store
 * page through ACTION_VIEW, and share sends a plain-text message through the system chooser. Every
 * selection returns true, which marks the tapped entry as selected. Ids outside the switch start
 * nothing.
 */
package com.renmeria.videoplayer;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import com.music.videoplayer.R;
import com.music.videoplayer.activity.LibraryActivity;
import com.video.player.app.SettingsActivity;

class DrawerItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener{
	final MainActivity mainActivity;
	@Override
	public boolean onNavigationItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
		case R.id.drawer_home:
			// The application context only names the target class. The start itself goes through
			// mainActivity.
			Intent intent = new Intent(mainActivity.getApplicationContext(), MainActivity.class);
			// This starts another MainActivity even though the drawer belongs to one.
			mainActivity.startActivity(intent);
			break;
		case R.id.drawer_favourite:
			Intent intent_fav = new Intent(mainActivity.getApplicationContext(), BookmarkedActivity.class);
			mainActivity.startActivity(intent_fav);
			break;
		case R.id.drawer_music_player:
			Intent intent_music = new Intent(mainActivity.getApplicationContext(), LibraryActivity.class);
			mainActivity.startActivity(intent_music);
			break;
		case R.id.drawer_video_player:
			Intent intent_video = new Intent(mainActivity.getApplicationContext(), com.video.player.activity.MainActivity.class);
			mainActivity.startActivity(intent_video);
			break;
			case R.id.drawer_online_fm_radio:
			Intent intent_radio = new Intent(mainActivity.getApplicationContext(), com.brirelix.radio.activity.MainActivity.class);
			mainActivity.startActivity(intent_radio);
			break;
			case R.id.drawer_rate_us_and_review:
				Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.music.videoplayer");
				mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,uri));
				break;
			case R.id.drawer_share_with_friends:
		     Intent i = new Intent(Intent.ACTION_SEND);

		     i.setType("text/plain");
		     i.putExtra(Intent.EXTRA_SUBJECT, mainActivity.getString(R.string.subject));
		     // The shared text is the message string, a space, then the store link, all taken from
		     // string resources.
		     i.putExtra(Intent.EXTRA_TEXT, mainActivity.getString(R.string.message) + " " + mainActivity.getString (R.string.google_play_url));
		     // The chooser lets the user pick the receiving app each time, with share_to as its
		     // title.
		     mainActivity.startActivity(Intent.createChooser(i, mainActivity.getString(R.string.share_to)));
			break;
		case R.id.drawer_settings:
			Intent intent_settings = new Intent(mainActivity.getApplicationContext(), SettingsActivity.class);
			mainActivity.startActivity(intent_settings);
			break;
		}
		return true;
	}
	DrawerItemSelectedListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
}
