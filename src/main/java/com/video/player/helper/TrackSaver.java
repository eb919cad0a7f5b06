/*
 * Saves one track through PlaylistDatabase.saveTrack on whatever thread runs it.
 * AppUtils.saveTrackAsync starts it on a new thread. Any exception is caught and printed, so the
 * thread never ends with an uncaught error.
 */
package com.video.player.helper;

import android.content.Context;

import com.video.player.db.PlaylistDatabase;
import com.video.player.model.Track;

final class TrackSaver implements Runnable {
	final Context context;
	final Track track;

	TrackSaver(Context context, Track track) {
		this.context = context;
		this.track = track;
	}

	@Override
	public void run() {
		try {
			PlaylistDatabase.saveTrack(context, track);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
