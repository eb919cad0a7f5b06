/*
 * A playback bar that sits at the bottom of an anchor container and is added to or removed from it
 * on demand. setAnchorView inflates the layout and wires every control, and setMediaPlayer
 * supplies the PlayerControl that buttons and keys call into. show attaches the bar, refreshes it
 * and arms ControllerHandler: message 2 runs a once-per-second progress refresh and message 1 is
 * the delayed hide. The package-visible fields player, seeking, attached, handler and the sound
 * views are shared with the listener classes, which read and change them directly.
 */
package com.video.player.player_video;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.music.videoplayer.MusicStartApplication;
import com.music.videoplayer.R;
import com.video.player.model.Track;

import java.util.Formatter;
import java.util.Locale;

public class PlaybackOverlay extends FrameLayout implements View.OnClickListener {

	/**
	 * Supplies the title text and is the track handed to the player's track menu.
	 */
	private Track track;
	private ImageButton playlistButton;

	/**
	 * The sound views are package-visible because the sound listeners change their icons and
	 * visibility directly.
	 */
	ImageButton soundButton;
	RelativeLayout soundSection;
	private SeekBar volumeSeekBar;
	ToggleButton soundToggle;

	/**
	 * Null until setMediaPlayer is called. Many methods here check it and do nothing while it is
	 * null.
	 */
	PlayerControl player;
	private ViewGroup anchorView;
	/**
	 * Set by makeView. onFinishInflate and updatePausePlay use it to tell whether the layout has
	 * been bound yet.
	 */
	private View rootView = null;
	private ImageButton pauseButton;
	private ImageButton ffwdButton;
	private ImageButton rewButton;
	private ImageButton nextButton;
	private ImageButton prevButton;
	private SeekBar progressBar;
	private TextView titleText;
	private TextView durationText;
	TextView currentTimeText;
	/**
	 * Backing buffer for formatter. formatTime empties it before each use so that results don't
	 * pile up.
	 */
	private StringBuilder formatBuilder;
	private Formatter formatter;
	private ImageButton repeatButton;
	private ImageButton rotateButton;
	private ImageButton menuButton;
	private ImageButton zoomButton;
	private ImageButton unzoomButton;
	private ImageButton toggleScreenButton;
	private ImageButton nextButtonExtra;
	private ImageButton prevButtonExtra;

	private View.OnClickListener nextListener;
	private View.OnClickListener prevListener;
	/**
	 * Message code 1 hides the overlay and code 2 refreshes progress.
	 */
	Handler handler = new ControllerHandler(this);

	/**
	 * Set true by the constructor. While it is true, bindViews leaves the visibility of the
	 * fast-forward, rewind and extra navigation buttons as the layout defines it.
	 */
	private boolean keepLayoutVisibility;
	private boolean showButtons;
	private boolean keepVisible;
	/**
	 * True while the user drags the progress bar. During that time updateProgress returns 0
	 * without touching the views, and the refresh loop stops re-posting.
	 */
	boolean seeking;
	/**
	 * True from the moment show adds the overlay to anchorView until hide removes it. It stops
	 * show from adding the overlay twice.
	 */
	boolean attached;
	private Context context;

	public PlaybackOverlay(Context context, Track track) {
		super(context);
		this.track = track;
		this.context = context;
		showButtons = true;
		keepLayoutVisibility = true;
		Log.i("VideoControllerView", "VideoControllerView");
	}

	@Override
	public void onFinishInflate() {
		// Binds only if makeView has already inflated rootView. Otherwise there is nothing yet to
		// bind.
		if (rootView != null) {
			bindViews(rootView);
		}
	}

	public void setMediaPlayer(PlayerControl player) {
		this.player = player;
		// Refreshes the play/pause icon right away so it matches the new player's state.
		updatePausePlay();

		updateLayout();
	}
	
	/**
	 * Remembers the container that show will attach to and rebuilds the content from a fresh
	 * inflation. Calling it again replaces the earlier views and their listeners.
	 */
	public void setAnchorView(ViewGroup view) {
		anchorView = view;
		RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Pins the bar to the parent's bottom edge.
		frameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

		removeAllViews();
		View v = makeView();
		addView(v, frameParams);
	}

	protected View makeView() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with no parent so the caller picks the layout params. Binding happens before
		// the view is returned.
		rootView = inflater.inflate(R.layout.video_player_media_controller,
				null);

		bindViews(rootView);

		return rootView;
	}

	private void bindViews(View rootView) {
		titleText = (TextView) rootView.findViewById(R.id.title);
		titleText.setText(track.getLabel());
		playlistButton = (ImageButton) rootView.findViewById(R.id.playlist);
		menuButton = (ImageButton) rootView.findViewById(R.id.menu);
		rotateButton = (ImageButton) rootView.findViewById(R.id.rotateScreen);
		toggleScreenButton = (ImageButton) rootView
				.findViewById(R.id.toggleScreeen);
		zoomButton = (ImageButton) rootView.findViewById(R.id.zoom);
		unzoomButton = (ImageButton) rootView.findViewById(R.id.unzoom);
		repeatButton = (ImageButton) rootView.findViewById(R.id.repeat);
		progressBar = (SeekBar) rootView.findViewById(R.id.mediacontroller_progress);
		// Must come after the progressBar lookup, because bindSoundViews sets that bar's drawable
		// and thumb.
		bindSoundViews(rootView);
		pauseButton = (ImageButton) rootView.findViewById(R.id.pause);
		if (pauseButton != null) {
			pauseButton.requestFocus();
			pauseButton.setOnClickListener(pauseListener);
		}

		ffwdButton = (ImageButton) rootView.findViewById(R.id.ffwd);
		if (ffwdButton != null) {
			ffwdButton.setOnClickListener(ffwdListener);
			if (!keepLayoutVisibility)
				ffwdButton.setVisibility(showButtons ? View.VISIBLE
						: View.GONE);
		}

		rewButton = (ImageButton) rootView.findViewById(R.id.rew);
		if (rewButton != null) {
			rewButton.setOnClickListener(rewListener);
			if (!keepLayoutVisibility)
				rewButton.setVisibility(showButtons ? View.VISIBLE
						: View.GONE);
		}

		nextButton = (ImageButton) rootView.findViewById(R.id.nextButton);
		if (nextButtonExtra != null && !keepLayoutVisibility && !keepVisible) {
			nextButtonExtra
					.setVisibility(View.GONE);
		}
		prevButton = (ImageButton) rootView.findViewById(R.id.prevButton);
		if (prevButtonExtra != null && !keepLayoutVisibility && !keepVisible) {
			prevButtonExtra
					.setVisibility(View.GONE);
		}

		if (progressBar != null) {
			progressBar.setOnSeekBarChangeListener(progressListener);
			// The bar has 1000 steps whatever the video's length. updateProgress and
			// ProgressSeekBarListener convert between milliseconds and this scale.
			progressBar.setMax(1000);
		}

		durationText = (TextView) rootView.findViewById(R.id.time);
		currentTimeText = (TextView) rootView.findViewById(R.id.time_current);
		formatBuilder = new StringBuilder();
		formatter = new Formatter(formatBuilder, Locale.getDefault());

		// These buttons are handled by onClick below, which dispatches on the view id. Their views
		// are used without null checks, so the layout has to contain each of them.
		menuButton.setOnClickListener(this);
		playlistButton.setOnClickListener(this);
		repeatButton.setOnClickListener(this);
		rotateButton.setOnClickListener(this);
		toggleScreenButton.setOnClickListener(this);
		zoomButton.setOnClickListener(this);
		unzoomButton.setOnClickListener(this);
		nextButton .setOnClickListener(this);
		prevButton .setOnClickListener(this);
		updateNavButtons();
	}

	/**
	 * Show the controller on screen. It will go away automatically after 3
	 * seconds of inactivity.
	 */
	public void showDefault() {
		show(3000);
	}

	/**
	 * This method can only disable buttons. setEnabled(true) turns them back on and then calls it
	 * again, so missing capabilities still win.
	 */
	private void updateButtonStates() {
		if (player != null) {
			try {
				if (pauseButton != null && !player.canPause()) {
					pauseButton.setEnabled(false);
				}
				if (rewButton != null && !player.canSeekBackward()) {
					rewButton.setEnabled(false);
				}
				if (ffwdButton != null && !player.canSeekForward()) {
					ffwdButton.setEnabled(false);
				}
			} catch (IncompatibleClassChangeError ex) {
				// The buttons are left enabled.
			}
		}
	}

	/**
	 * Show the controller on screen. It will go away automatically after
	 * 'timeout' milliseconds of inactivity.
	 * 
	 * @param timeout
	 *            The timeout in milliseconds. Use 0 to show the controller
	 *            until hide() is called.
	 */
	public void show(int timeout) {
		// The first call after hide attaches the overlay at the bottom of the anchor and refreshes
		// it before it appears. Later calls only refresh the views and re-arm the timers. Without
		// an anchor view, nothing is ever attached.
		if (!attached && anchorView != null) {
			updateProgress();
			if (pauseButton != null) {
				pauseButton.requestFocus();
			}
			updateButtonStates();
			RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			frameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			anchorView.addView(this, frameParams);
			attached = true;
		}
		updatePausePlay();
		updateLayout();
		// Starts a progress refresh, which ControllerHandler repeats each second while the player
		// is playing, the overlay is attached and no drag is under way.
		handler.sendEmptyMessage(2);
		// Obtaining this before removeMessages has no effect on the removal, since only queued
		// messages are removed and this one isn't queued yet.
		Message msg = handler.obtainMessage(1);
		// Drops the pending hide so the inactivity timer restarts instead of stacking, and a
		// show(0) stays until hide().
		handler.removeMessages(1);
		if (timeout != 0) {
			handler.sendMessageDelayed(msg, timeout);
		}
	}

	public boolean isShowing() {
		return attached;
	}

	/**
	 * Remove the controller from the screen.
	 */
	public void hide() {
		// Without an anchor there is nothing to remove, and attached is left as it is.
		if (anchorView == null) {
			return;
		}

		try {
			anchorView.removeView(this);
			// Stops the progress refresh loop. This is skipped if removeView throws, but attached
			// is cleared either way.
			handler.removeMessages(2);
		} catch (IllegalArgumentException ex) {
			Log.w("MediaController", "already removed");
		}
		attached = false;
	}

	/**
	 * Fractional seconds are dropped. For example, 3725000 ms gives 3725 s, shown as 1:02:05, and
	 * 125000 ms gives 02:05 because hours is 0.
	 */
	String formatTime(int timeMs) {
		int totalSeconds = timeMs / 1000;
		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;
		formatBuilder.setLength(0);
		return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes,
				seconds).toString() : formatter.format("%02d:%02d", minutes,
				seconds).toString();
	}

	/**
	 * Returns the playback position in milliseconds, which ControllerHandler uses to time its next
	 * refresh. While seeking it returns 0 and leaves the views alone, so the dragged thumb isn't
	 * overwritten.
	 */
	final int updateProgress() {
		if (player == null || seeking) {
			return 0;
		}
		int position = player.getCurrentPosition();
		int duration = player.getDuration();
		if (progressBar != null) {
			if (duration > 0) {
				// use long to avoid overflow
				long pos = 1000L * position / duration;
				// For example, 90000 ms into a 360000 ms video gives 1000 * 90000 / 360000 = 250.
				// A duration of 0 or less leaves the bar where it was.
				progressBar.setProgress((int) pos);
			}
			int percent = player.getBufferPercentage();
			// The buffer percentage is scaled by 10 onto the same 1000-step bar, so 40 percent
			// becomes 400.
			progressBar.setSecondaryProgress(percent * 10);
		}

		if (durationText != null)
			durationText.setText(formatTime(duration));
		if (currentTimeText != null)
			currentTimeText.setText(formatTime(position));
		return position;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch on the overlay keeps it up for another 3 s and consumes the event.
		show(3000);
		return true;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent ev) {
		// Returns false so trackball motion is reported as not handled here.
		show(3000);
		return false;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// With no player, every key is consumed and none goes on to the default dispatch.
		if (player == null) {
			return true;
		}

		int keyCode = event.getKeyCode();
		// uniqueDown is true only on the first ACTION_DOWN of a press, so auto-repeats and key-ups
		// don't act twice. The matched keys still return true for those events, so they are
		// consumed as well.
		final boolean uniqueDown = event.getRepeatCount() == 0
				&& event.getAction() == KeyEvent.ACTION_DOWN;
		if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
				|| keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
				|| keyCode == KeyEvent.KEYCODE_SPACE) {
			if (uniqueDown) {
				doPauseResume();
				show(3000);
				if (pauseButton != null) {
					pauseButton.requestFocus();
				}
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
			if (uniqueDown && !player.isPlaying()) {
				player.start();
				updatePausePlay();
				show(3000);
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
				|| keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
			if (uniqueDown && player.isPlaying()) {
				player.pause();
				updatePausePlay();
				show(3000);
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP
				|| keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
			// don't show the controller for volume adjustment
			return super.dispatchKeyEvent(event);
		} else if (keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_MENU) {
			// Back and menu hide the overlay, and both the down and up events are consumed here.
			if (uniqueDown) {
				hide();
			}
			return true;
		}

		// Any other key counts as activity: the overlay stays up for 3 s more and the key goes on
		// to the default dispatch.
		show(3000);
		return super.dispatchKeyEvent(event);
	}

	public void updatePausePlay() {
		if (rootView == null || pauseButton == null || player == null)
			return;

		if (player.isPlaying()) {
			pauseButton.setImageResource(R.drawable.ic_pause_blue);
		} else {
			pauseButton.setImageResource(R.drawable.ic_play_blue);
		}
	}

	public void updateLayout() {
	}

	final void doPauseResume() {
		if (player == null) {
			return;
		}

		if (player.isPlaying()) {
			player.pause();
		} else {
			player.start();
		}
		// Runs after the state change, so the icon shows the action that is now available.
		updatePausePlay();
	}

	final void doStop() {
		if (player == null) {
			return;
		}

		player.stopPlayback();

	}

	/**
	 * Field initializers like this run before the constructor body, so all the listeners exist
	 * before bindViews attaches them.
	 */
	private SeekBar.OnSeekBarChangeListener progressListener = new ProgressSeekBarListener(this);

	@Override
	public void setEnabled(boolean enabled) {
		if (pauseButton != null) {
			pauseButton.setEnabled(enabled);
		}
		if (ffwdButton != null) {
			ffwdButton.setEnabled(enabled);
		}
		if (rewButton != null) {
			rewButton.setEnabled(enabled);
		}
		if (nextButtonExtra != null) {
			// The extra navigation buttons are enabled only when a listener is stored for them.
			nextButtonExtra.setEnabled(enabled && nextListener != null);
		}
		if (prevButtonExtra != null) {
			prevButtonExtra.setEnabled(enabled && prevListener != null);
		}
		if (progressBar != null) {
			progressBar.setEnabled(enabled);
		}
		// Runs after the new enabled state is applied, so buttons the player can't support end up
		// disabled even when enabled is true.
		updateButtonStates();
		super.setEnabled(enabled);
	}

	@Override
	public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(event);
		// Reports this class's name to accessibility services in place of the superclass name.
		event.setClassName(PlaybackOverlay.class.getName());
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(info);
		info.setClassName(PlaybackOverlay.class.getName());
	}

	private View.OnClickListener pauseListener = new PlayPauseClickListener(this);
	private View.OnClickListener stopListener = new StopClickListener(this);

	private View.OnClickListener rewListener = new RewindClickListener(this);

	private View.OnClickListener ffwdListener = new FastForwardClickListener(this);


	/**
	 * Attaches the stored next and previous listeners to the extra buttons, and enables each
	 * button only when it has a listener.
	 */
	private void updateNavButtons() {
		if (nextButtonExtra != null) {
			nextButtonExtra.setOnClickListener(nextListener);
			nextButtonExtra.setEnabled(nextListener != null);
		}

		if (prevButtonExtra != null) {
			prevButtonExtra.setOnClickListener(prevListener);
			prevButtonExtra.setEnabled(prevListener != null);
		}
	}

	private void bindSoundViews(View root) {
		soundButton = (ImageButton) root.findViewById(R.id.sound);
		soundButton.setImageResource(R.drawable.ic_sound_blue);
		soundSection = (RelativeLayout) root.findViewById(R.id.soundSec);
		volumeSeekBar = (SeekBar) root.findViewById(R.id.volumSeekBar);
		soundToggle = (ToggleButton) root.findViewById(R.id.soundImage);

		// One 1 s alpha animator from 0 to 1 on the volume panel is wrapped in a single runnable.
		// The sound button and the volume bar share that runnable, so both reschedule and cancel
		// the same task.
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(soundSection,
				"alpha", 0, 1).setDuration(1000);
		objectAnimator.addListener(new SoundAnimationListener(this));

		final Runnable hideAnimationRunnable = new HideAnimationRunnable(this, objectAnimator);

		soundButton.setOnClickListener(new SoundToggleClickListener(this, hideAnimationRunnable));

		volumeSeekBar.setMax(100);
		volumeSeekBar.setOnTouchListener(new SoundTouchListener(this, hideAnimationRunnable));
		// The bar starts at the level stored in the application. Its listener is set first, so
		// this setProgress also reaches VolumeSeekBarListener.onProgressChanged whenever the value
		// differs from the bar's current one.
		int currentVolume = MusicStartApplication.getInstance().getVolume();
		volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
		volumeSeekBar.setProgress(currentVolume);

		soundToggle.setOnCheckedChangeListener(new MuteCheckedListener(this));

		soundToggle.setButtonDrawable(R.drawable.ic_sound_blue);
		Resources rs = getResources();
		progressBar.setProgressDrawable(rs
				.getDrawable(R.drawable.blue_scrubber_progress_horizontal_holo_light));
		volumeSeekBar.setProgressDrawable(rs
				.getDrawable(R.drawable.blue_scrubber_progress_horizontal_holo_light));
		progressBar.setThumb(rs
				.getDrawable(R.drawable.blue_scrubber_control_selector_holo_light));
		volumeSeekBar.setThumb(rs
				.getDrawable(R.drawable.blue_scrubber_control_selector_holo_light));
	}

	@Override
	public void onClick(View view) {
		// Any button press first restarts the 3 s hide timer. Each action is skipped while no
		// player is set.
		showDefault();

		switch (view.getId()) {
		case R.id.playlist: {			
			if (player != null) {
				player.showPlaylist();
			}
			break;
		}
		case R.id.menu:
			if (player != null) {
				player.showTrackMenu(track);
			}
			break;
		case R.id.repeat:
			if (player != null) {
				player.toggleRepeat((ImageView)view);
			}
			break;
		case R.id.prevButton:
			if (player != null) {
				player.previous();
			}
			break;
		case R.id.nextButton:
			if (player != null) {
				player.next();
			}
			break;
		case R.id.rotateScreen:
			if (player != null) {
				player.toggleRotation((ImageView)view);
			}		
			break;
		case R.id.unzoom:
			if (player != null) {
				player.unzoom();
			}		
			break;
		case R.id.zoom:
			if (player != null) {
				player.zoom();
			}	
			break;
		case R.id.toggleScreeen:
			if (player != null) {
				player.toggleScreenSize((ImageView)view);
			}
			break;
		}
	}

}
