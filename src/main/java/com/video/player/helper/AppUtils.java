/*
 * Groups static helpers: byte-size, duration and UTC date formatting; int storage in shared
 * preferences, either per activity or app-wide; restarting the app through its launch intent;
 * opening or playing a video file; and saving a track on a background thread. openFile checks the
 * path, builds an ACTION_VIEW intent with buildViewIntent, and starts it only when
 * isIntentResolvable finds a matching activity. playTrack chooses between VideoPlayerActivity and
 * openFile according to AdActivity.useBuiltInPlayer.
 */
package com.video.player.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.music.videoplayer.R;
import com.video.player.activity.AdActivity;
import com.video.player.model.Track;
import com.video.player.player_video.VideoPlayerActivity;

import java.io.File;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AppUtils {
	public static String formatSize(long size) {
		String result;
		if (size < 1024) {
			result = size + " B";
		} else {
			// exponent of 1024 selects the unit prefix
			int exp = (int) (Math.log(size) / Math.log(1024));
			// exp-1 indexes the prefix letters, so 1 gives 'K' and 6 gives 'E'. Long.MAX_VALUE
			// only reaches exp 6, so the index stays in range.
			String unit = "" + "KMGTPE".charAt(exp - 1);
			result = String.format("%.1f %sB", size / Math.pow(1024, exp), unit);
		}
		return result;
	}

	public static void restartApp(Activity activity) {
		Intent launchIntent = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
		// CLEAR_TOP finishes any activities above the launch activity when that activity is
		// already in the task.
		launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(launchIntent);
	}

	public static void saveActivityInt(Activity activity, String key, int value) {
		// getPreferences uses a file tied to this activity's class. Values saved here are only
		// visible through getActivityInt from the same activity class, not through getDefaultInt.
		// commit writes synchronously.
		activity.getPreferences(Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}

	public static int getActivityInt(Activity activity, String key, int def) {
		return activity.getPreferences(Context.MODE_PRIVATE).getInt(key, def);
	}

	public static void saveDefaultInt(Context context, String key, int value) {
		// Default shared preferences are one app-wide file, separate from the per-activity store
		// above.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
	}

	public static int getDefaultInt(Context context, String key, int def) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, def);
	}

	/**
	 * Input is in seconds. 3725 gives hours=1, rest=125, minutes=2, seconds=5, which is "1:02:05".
	 * Under one hour the hours part is omitted: 125 gives "02:05".
	 */
	public static String formatDuration(long totalSeconds) {
		StringBuilder sb = new StringBuilder();
		// The cast applies to totalSeconds before the division, so values past the int range wrap.
		// Hours are not padded, so 36000 gives "10:00:00".
		int hours = (int) totalSeconds / 3600;
		int rest = (int) totalSeconds - hours * 3600;
		int minutes = rest / 60;
		int seconds = rest - minutes * 60;
		if (hours > 0) {
			sb.append(String.valueOf(hours)).append(":");
		}
		sb.append(minutes < 10 ? "0" + minutes : "" + minutes).append(":");
		sb.append(seconds < 10 ? "0" + seconds : "" + seconds);
		return sb.toString();
	}

	public static String formatDate(long seconds) {
		// Seconds are converted to milliseconds. The printed day is the UTC calendar day, which
		// can differ by one from the device's local day.
		Date date = new Date(seconds * 1000);
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(date);
	}

	public static boolean isIntentResolvable(Context context, Intent intent) {
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
		// True when at least one installed activity can handle the intent.
		return (resolveInfos.size() > 0);
	}

	/**
	 * Checks on the file path run in order: empty, missing, unreadable. Each failure shows its own
	 * toast and returns.
	 */
	public static void openFile(Context context, String path) {
		if (TextUtils.isEmpty(path)) {
			Toast.makeText(context, R.string.msg_file_not_found, Toast.LENGTH_SHORT).show();
			return;
		}
		File file = new File(path);
		if (!file.exists()) {
			Toast.makeText(context, R.string.msg_file_not_found, Toast.LENGTH_SHORT).show();
			return;
		}
		if (!file.canRead()) {
			Toast.makeText(context, R.string.msg_cannot_open_file, Toast.LENGTH_SHORT).show();
			return;
		}
		Intent viewIntent = buildViewIntent(context, file);
		if (isIntentResolvable(context, viewIntent)) {
			context.startActivity(viewIntent);
		} else {
			Toast.makeText(context, R.string.msg_no_app_to_launch_file, Toast.LENGTH_SHORT).show();
		}
	}

	private static Intent buildViewIntent(Context context, File file) {
		Uri videoURI = Uri.fromFile(file);
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		// The MIME type is guessed from the file extension. It is null when the extension is
		// unknown, which leaves the intent without a type.
		intent.setDataAndType(videoURI, URLConnection.guessContentTypeFromName(videoURI.toString()));
		return intent;
	}

	/**
	 * When the built-in player is chosen (AdActivity.useBuiltInPlayer), plays in it as a one-item
	 * list starting at position 0. Otherwise it hands the file to another app. This changes the
	 * resolution on the caller's track object.
	 */
	public static void playTrack(Activity activity, Track track, boolean fromLastView) {
		if (AdActivity.useBuiltInPlayer) {
			final ArrayList<Track> tracks = new ArrayList<>();
			track.setResolution("600_300");
			tracks.add(track);
			final int currentPosition = 0;
			activity.startActivity(new Intent(activity, VideoPlayerActivity.class)
			.putParcelableArrayListExtra("EXTRA_VIDEOS", tracks)
			.putExtra("EXTRA_POSITION", currentPosition)
			.putExtra("EXTRA_FROM_LAST_VIEW", true));
		} else {
			openFile(activity, track.getPath());
		}
	}

	public static void saveTrackAsync(Context context, Track track) {
		// A null track does nothing. Each call starts a new thread, and TrackSaver catches any
		// save error there.
		if (track != null) {
			new Thread(new TrackSaver(context, track)).start();
		}
	}

	public static String getResString(Context context, int id) {
		// Wraps the resource string in <b> tags, so "Title" becomes "<b>Title</b>".
		return "<b>" + context.getString(id) + "</b>";
	}
}
