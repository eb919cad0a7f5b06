/*
 * Plays a list of videos handed over in the intent: onCreate reads the list and the start index,
 * wires up the VideoView and the playlist panel, then plays the start track. The activity is the
 * PlayerControl behind the on-screen overlay, so each overlay button lands in one of its methods,
 * which act on the VideoView and on shared state such as currentIndex, stopped, repeat, zoom and
 * fillScreen. The MediaPlayer is reachable only between onPrepared and the next track change or
 * stop, and the volume is applied to it again on each prepare.
 */
package com.video.player.player_video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import com.music.videoplayer.MusicStartApplication;
import com.music.videoplayer.R;
import com.video.player.activity.AdActivity;
import com.video.player.activity.MenuActivity;
import com.video.player.adapter.TrackListAdapter;
import com.video.player.model.Track;

import java.util.ArrayList;

/**
 * Plays the tracks of "EXTRA_VIDEOS" from "EXTRA_POSITION" in a VideoView, with a PlaybackOverlay
 * that shows on a touch and a playlist panel. Each track gets a fresh overlay, which shows that
 * track's title and opens its menu.
 */
public class VideoPlayerActivity extends AdActivity implements PlayerControl, MediaPlayer.OnPreparedListener {

	/**
	 * How far fastForward and rewind jump, in ms.
	 */
	private static final int SKIP_TIME = 10000;
	/**
	 * Each zoom multiplies the scale by this and each unzoom divides by it: two zooms give 1.21,
	 * and one unzoom after that gives 1.1.
	 */
	private static final float ZOOM_STEP = 1.1f;

	/**
	 * Set by stopPlayback and cleared when a track is opened, so start knows to reopen the file.
	 */
	boolean stopped;
	/**
	 * Index into playlist of the playing track; next and previous wrap it around.
	 */
	int currentIndex;
	Track currentTrack;
	ArrayList<Track> playlist;
	ListView playlistView;

	/**
	 * Passed on unchanged to MenuActivity by showTrackMenu.
	 */
	private boolean fromLastView;
	private VideoView videoView;
	private ViewGroup anchorView;
	private PlaybackOverlay controller;
	private TrackListAdapter playlistAdapter;
	/**
	 * Null until the VideoView has prepared its player, and again once it lets that player go;
	 * setVolume keeps the level for then.
	 */
	private MediaPlayer mediaPlayer;
	/**
	 * Level on the 0 to 100 scale, seeded from the application and applied again on every prepare.
	 */
	private int volume;
	private boolean repeat;
	private boolean landscape;
	private boolean fillScreen;
	/**
	 * Multiplier applied on top of fit or fill; 1 means no zoom.
	 */
	private float zoom = 1f;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_player);

		Intent intent = getIntent();
		playlist = intent.getParcelableArrayListExtra("EXTRA_VIDEOS");
		currentIndex = intent.getIntExtra("EXTRA_POSITION", 0);
		fromLastView = intent.getBooleanExtra("EXTRA_FROM_LAST_VIEW", false);
		// playlist must be non-null and EXTRA_POSITION a valid index into it, or this throws.
		currentTrack = playlist.get(currentIndex);
		volume = MusicStartApplication.getInstance().getVolume();
		// Starts from the real orientation, so the first rotate press switches to the other one.
		landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

		videoView = (VideoView) findViewById(R.id.player_video);
		videoView.setOnPreparedListener(this);
		videoView.setOnCompletionListener(new CompletionListener(this));
		anchorView = (ViewGroup) findViewById(R.id.player_anchor);

		playlistView = (ListView) findViewById(R.id.player_playlist);
		playlistAdapter = new TrackListAdapter(this, playlist);
		playlistView.setAdapter(playlistAdapter);
		playlistView.setOnItemClickListener(new PlaylistClickListener(this));
		playlistView.setOnItemLongClickListener(new PlaylistLongClickListener(this));

		// playTrack runs here so that controller exists before any touch, because onTouchEvent
		// uses it without a null check.
		playTrack(currentTrack);
		refreshPlaylist();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		controller.showDefault();
		return super.onTouchEvent(event);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mediaPlayer = mp;
		// Prepare comes after setVideoPath, so a level chosen before then, kept in volume, is
		// applied now.
		setVolume(volume);
	}

	/**
	 * Opens the track in the VideoView and starts it. The overlay is made anew for the track, set
	 * up with this player before its anchor, and shown again if the previous one was showing.
	 */
	void playTrack(Track track) {
		stopped = false;
		// The VideoView lets go of its player for the new one; a released player takes no volume.
		mediaPlayer = null;
		videoView.setVideoPath(track.getPath());
		videoView.start();

		// Read before the old overlay is hidden, since after hide it would no longer report
		// showing.
		boolean showing = controller != null && controller.isShowing();
		if (controller != null) {
			controller.hide();
		}
		controller = new PlaybackOverlay(this, track);
		controller.setMediaPlayer(this);
		controller.setAnchorView(anchorView);
		((ImageView) controller.findViewById(R.id.repeat)).setImageResource(repeatImage());
		((ImageView) controller.findViewById(R.id.rotateScreen)).setImageResource(rotationImage());
		((ImageView) controller.findViewById(R.id.toggleScreeen)).setImageResource(screenSizeImage());
		if (showing) {
			controller.showDefault();
		}
	}

	/**
	 * Stops the current track before another one starts, leaving stopped as it is.
	 */
	void stopCurrentTrack() {
		videoView.stopPlayback();
	}

	/**
	 * Marks the playing row.
	 */
	void refreshPlaylist() {
		playlistAdapter.setSelectedPosition(currentIndex);
		playlistAdapter.notifyDataSetChanged();
	}

	private void playCurrentIndex() {
		currentTrack = playlist.get(currentIndex);
		// Stopping first releases the old player before the next path is opened.
		stopCurrentTrack();
		playTrack(currentTrack);
		refreshPlaylist();
	}

	@Override
	public void start() {
		if (stopped) {
			// A stopped VideoView has let its player go: the track is opened again.
			stopped = false;
			videoView.setVideoPath(currentTrack.getPath());
		}
		videoView.start();
	}

	@Override
	public void pause() {
		videoView.pause();
	}

	@Override
	public int getDuration() {
		return videoView.getDuration();
	}

	@Override
	public int getCurrentPosition() {
		return videoView.getCurrentPosition();
	}

	@Override
	public void seekTo(int pos) {
		videoView.seekTo(pos);
	}

	@Override
	public boolean isPlaying() {
		return videoView.isPlaying();
	}

	@Override
	public int getBufferPercentage() {
		return videoView.getBufferPercentage();
	}

	@Override
	public boolean canPause() {
		return true;
	}

	@Override
	public boolean canSeekBackward() {
		return true;
	}

	@Override
	public boolean canSeekForward() {
		return true;
	}

	@Override
	public void stopPlayback() {
		videoView.stopPlayback();
		mediaPlayer = null;
		stopped = true;
	}

	/**
	 * Jumps SKIP_TIME ahead. Past the end it moves on: the same track again with repeat on, else
	 * the next one with "switch to next video" on, else playback stops.
	 */
	@Override
	public void fastForward() {
		// Example: at 50 s of a 55 s video the target is 60 s, past the end, so the repeat, next
		// or stop branch runs; at 40 s it simply seeks to 50 s.
		int position = videoView.getCurrentPosition() + SKIP_TIME;
		if (position < videoView.getDuration()) {
			videoView.seekTo(position);
		} else if (repeat) {
			videoView.seekTo(0);
			videoView.start();
		} else if (AdActivity.switchToNextVideo) {
			next();
		} else {
			stopPlayback();
		}
	}

	@Override
	public void rewind() {
		// Clamped at zero: at 4 s a rewind goes to 0, not to -6 s.
		videoView.seekTo(Math.max(0, videoView.getCurrentPosition() - SKIP_TIME));
	}

	@Override
	public void zoom() {
		zoom *= ZOOM_STEP;
		scaleVideo();
	}

	@Override
	public void unzoom() {
		zoom /= ZOOM_STEP;
		scaleVideo();
	}

	/**
	 * Fit leaves the picture as the VideoView sizes it; fill stretches it over the whole screen.
	 * The zoom applies on top of either.
	 */
	private void scaleVideo() {
		float scaleX = zoom;
		float scaleY = zoom;
		// The size check avoids dividing by zero before the VideoView is laid out; until then fill
		// is skipped and only zoom applies.
		if (fillScreen && videoView.getWidth() > 0 && videoView.getHeight() > 0) {
			View screen = (View) videoView.getParent();
			// Example: a 1080 by 1920 screen around a 1080 by 608 VideoView gives scaleX 1 and
			// scaleY about 3.16, before zoom.
			scaleX *= (float) screen.getWidth() / videoView.getWidth();
			scaleY *= (float) screen.getHeight() / videoView.getHeight();
		}
		videoView.setScaleX(scaleX);
		videoView.setScaleY(scaleY);
	}

	@Override
	public void toggleRepeat(ImageView button) {
		repeat = !repeat;
		button.setImageResource(repeatImage());
	}

	@Override
	public void toggleRotation(ImageView button) {
		landscape = !landscape;
		setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		button.setImageResource(rotationImage());
	}

	@Override
	public void toggleScreenSize(ImageView button) {
		fillScreen = !fillScreen;
		scaleVideo();
		button.setImageResource(screenSizeImage());
	}

	private int repeatImage() {
		return repeat ? R.drawable.player_repeat_on : R.drawable.player_repeat_off;
	}

	private int rotationImage() {
		return landscape ? R.drawable.player_rotate_landscape : R.drawable.player_rotate_portrait;
	}

	private int screenSizeImage() {
		return fillScreen ? R.drawable.player_screen_fill : R.drawable.player_screen_fit;
	}

	@Override
	public void showTrackMenu(Track track) {
		startActivity(new Intent(this, MenuActivity.class)
				.putExtra("EXTRA_TRACK", track)
				.putExtra("EXTRA_IS_FROM_PLAYER", true)
				.putExtra("EXTRA_FROM_LAST_VIEW", fromLastView));
	}

	@Override
	public void showPlaylist() {
		if (playlistView.getVisibility() == View.VISIBLE) {
			playlistView.setVisibility(View.GONE);
		} else {
			refreshPlaylist();
			playlistView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void next() {
		// Wraps to the first track: with 5 tracks, index 4 goes to 0.
		currentIndex = (currentIndex + 1) % playlist.size();
		playCurrentIndex();
	}

	@Override
	public void previous() {
		// Adding size before subtracting keeps the sum non-negative, since Java's % keeps the
		// dividend's sign: with 5 tracks, index 0 goes to 4.
		currentIndex = (currentIndex + playlist.size() - 1) % playlist.size();
		playCurrentIndex();
	}

	/**
	 * Sets the player's volume from the 0..100 scale; the level is kept for a player not yet
	 * prepared.
	 */
	@Override
	public void setVolume(int newVolume) {
		volume = newVolume;
		if (mediaPlayer != null) {
			// Example: volume 50 becomes 0.5 on both channels.
			mediaPlayer.setVolume(volume / 100f, volume / 100f);
		}
	}
}
