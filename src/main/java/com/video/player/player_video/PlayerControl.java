/*
 * The operations the overlay and its listeners call on the video player: play and pause, position
 * and buffer queries for the progress bar, capability checks for disabling buttons, and screen,
 * playlist, track-menu and volume actions. Positions and durations are in milliseconds, which is
 * the unit formatTime expects.
 */
package com.video.player.player_video;

import android.widget.ImageView;

import com.video.player.model.Track;

public interface PlayerControl {
	void start();

	void pause();

	int getDuration();

	int getCurrentPosition();

	void seekTo(int pos);

	boolean isPlaying();

	/**
	 * The overlay multiplies this value by 10 onto its 1000-step bar, so a value of 100 fills the
	 * bar.
	 */
	int getBufferPercentage();

	boolean canPause();

	boolean canSeekBackward();

	boolean canSeekForward();

	void stopPlayback();

	void fastForward();

	void rewind();

	void zoom();

	void unzoom();

	void toggleRepeat(ImageView button);

	void toggleRotation(ImageView button);

	void toggleScreenSize(ImageView button);

	void showTrackMenu(Track track);

	void showPlaylist();

	void next();

	void previous();

	void setVolume(int newVolume);
}
