/*
 * Robolectric tests of VideoPlayerActivity, started with an intent carrying three temporary files
 * as EXTRA_VIDEOS and a start EXTRA_POSITION. start() builds the activity and gives the shadow
 * VideoView a 60 s duration so seeks and completion can be emulated. view() touches the screen
 * before each lookup, because the controls live in an overlay that a touch shows. playing() reads
 * the path given to the VideoView. The tests hand in MediaPlayers themselves through the
 * VideoView's prepared listener and call its completion listener by hand.
 */
package com.video.player.player_video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.music.videoplayer.MusicStartApplication;
import com.music.videoplayer.R;
import com.video.player.activity.AdActivity;
import com.video.player.activity.MenuActivity;
import com.video.player.model.Track;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The same list is sent in the intent and used for expected paths. No titles are set, so
     * labels come from the file names, as the b.mp4 title check shows.
     */
    private final ArrayList<Track> tracks = new ArrayList<>();
    private VideoPlayerActivity activity;
    private ShadowVideoView video;

    private void start(int position) throws Exception {
        for (String name : new String[]{"a.mp4", "b.mp4", "c.mp4"}) {
            Track track = new Track();
            // newFile creates real empty files, so every path points at an existing file.
            track.setPath(folder.newFile(name).getPath());
            tracks.add(track);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putParcelableArrayListExtra("EXTRA_VIDEOS", tracks)
                .putExtra("EXTRA_POSITION", position);
        activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        video = shadowOf((VideoView) activity.findViewById(R.id.player_video));
        // 60000 ms is the duration, so seekTo(60000) below puts playback at the end before the
        // completion listener is called.
        video.setDuration(60000);
    }

    /** Touches the screen, which shows the overlay, and finds the view there. */
    private <T extends View> T view(int id) {
        // Every lookup touches again, so the overlay is showing even if it hid after an earlier
        // touch.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        return activity.findViewById(id);
    }

    private String playing() {
        return video.getVideoPath();
    }

    private int image(int id) {
        // getCreatedFromResId gives the drawable resource set on the button, which the toggles
        // change.
        return shadowOf(((ImageButton) view(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startsAtPositionAndTouchShowsTitle() throws Exception {
        start(1);
        assertEquals(tracks.get(1).getPath(), playing());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("b.mp4", ((TextView) view(R.id.title)).getText().toString());
    }

    @Test
    public void nextAndPreviousGoRound() throws Exception {
        // Starting at the last of three tracks, next wraps to the first, and previous from the
        // first wraps back to the last.
        start(2);
        view(R.id.nextButton).performClick();
        assertEquals(tracks.get(0).getPath(), playing());
        assertEquals("a.mp4", ((TextView) view(R.id.title)).getText().toString());
        view(R.id.prevButton).performClick();
        assertEquals(tracks.get(2).getPath(), playing());
    }

    @Test
    public void trackEndRepeatsSwitchesOrStops() throws Exception {
        start(0);
        // With repeat on, completion replays the same track from 0 ms and starts it again.
        view(R.id.repeat).performClick();
        activity.seekTo(60000);
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(tracks.get(0).getPath(), playing());
        assertEquals(0, activity.getCurrentPosition());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // With repeat off and switchToNextVideo true, completion moves to the next track. With it
        // false the player keeps track 1, stops and sets stopped.
        view(R.id.repeat).performClick();
        AdActivity.switchToNextVideo = true;
        activity.seekTo(60000);
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(tracks.get(1).getPath(), playing());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        AdActivity.switchToNextVideo = false;
        activity.seekTo(60000);
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(tracks.get(1).getPath(), playing());
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
        assertTrue(activity.stopped);
    }

    @Test
    public void playlistPanelMarksPlaysAndOpensMenu() throws Exception {
        start(1);
        // Only the playing track's row, position 1, shows its play marker; the looper idle lets
        // the list lay out its three child rows.
        view(R.id.playlist).performClick();
        ListView list = activity.findViewById(R.id.player_playlist);
        assertEquals(View.VISIBLE, list.getVisibility());
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(tracks.get(i).getLabel(), ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, row.findViewById(R.id.play).getVisibility());
        }

        // Tapping row 2 plays that track and hides the panel.
        shadowOf(list).performItemClick(2);
        assertEquals(tracks.get(2).getPath(), playing());
        assertEquals(View.GONE, list.getVisibility());

        // A long press on row 0 opens MenuActivity with that track and EXTRA_IS_FROM_PLAYER set.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals(tracks.get(0).getPath(), ((Track) menu.getParcelableExtra("EXTRA_TRACK")).getPath());
        assertTrue(menu.getBooleanExtra("EXTRA_IS_FROM_PLAYER", false));
    }

    @Test
    public void volumeSliderMuteAndUnmute() throws Exception {
        start(0);
        MediaPlayer player = new MediaPlayer();
        ShadowMediaPlayer shadowPlayer = shadowOf(player);
        // A freshly prepared player starts at full volume, 1.0 on the left channel.
        video.getOnPreparedListener().onPrepared(player);
        assertEquals(1f, shadowPlayer.getLeftVolume(), 0.001f);

        SeekBar slider = view(R.id.volumSeekBar);
        // Progress 30 becomes 0.3, progress over 100. It is applied on stop tracking and stored on
        // the application as 30.
        slider.setProgress(30);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        assertEquals(0.3f, shadowPlayer.getLeftVolume(), 0.001f);
        assertEquals(30, MusicStartApplication.getInstance().getVolume());

        View mute = view(R.id.soundImage);
        // Mute sets 0, and a second click restores 0.3; the right channel is checked so both
        // channels are seen to follow.
        mute.performClick();
        assertEquals(0f, shadowPlayer.getLeftVolume(), 0.001f);
        mute.performClick();
        assertEquals(0.3f, shadowPlayer.getRightVolume(), 0.001f);
    }

    @Test
    public void volumeWaitsForTheNextTracksPlayer() throws Exception {
        start(0);
        MediaPlayer first = new MediaPlayer();
        // EMULATE makes calls on this player after release behave as a device would in a bad
        // state, rather than being silently accepted.
        shadowOf(first).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        video.getOnPreparedListener().onPrepared(first);
        // The VideoView releases its player when it opens the next track; ShadowVideoView does not.
        first.release();
        // Muting after next but before the second player is prepared must not rely on the released
        // first player. The mute is kept and applied when the second player is prepared, giving 0.
        view(R.id.nextButton).performClick();
        view(R.id.soundImage).performClick();
        MediaPlayer second = new MediaPlayer();
        shadowOf(second).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        video.getOnPreparedListener().onPrepared(second);
        assertEquals(0f, shadowOf(second).getLeftVolume(), 0.001f);

        // A track that ends with nothing to move on to stops, and the VideoView releases its player.
        AdActivity.switchToNextVideo = false;
        // The last completion has no next video, so playback stops and its player is released. A
        // mute click afterwards still leaves the activity stopped.
        activity.seekTo(60000);
        video.getOnCompletionListener().onCompletion(null);
        second.release();
        view(R.id.soundImage).performClick();
        assertTrue(activity.stopped);
    }

    @Test
    public void seekButtonsAndStateToggles() throws Exception {
        start(0);
        // Fast-forward adds 10 s and rewind takes 10 s back, from 0 to 10000 and back to 0.
        view(R.id.ffwd).performClick();
        assertEquals(10000, activity.getCurrentPosition());
        view(R.id.rew).performClick();
        assertEquals(0, activity.getCurrentPosition());

        // Repeat, rotation and fill each flip a state and the button's image. After next, repeat
        // is still on, so that state outlives the track change.
        view(R.id.repeat).performClick();
        assertEquals(R.drawable.player_repeat_on, image(R.id.repeat));
        view(R.id.rotateScreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(R.drawable.player_rotate_landscape, image(R.id.rotateScreen));
        view(R.id.toggleScreeen).performClick();
        assertEquals(R.drawable.player_screen_fill, image(R.id.toggleScreeen));

        view(R.id.nextButton).performClick();
        assertEquals(R.drawable.player_repeat_on, image(R.id.repeat));
        // A second click of each flips back to repeat off, portrait and fit, and none of this
        // stops playback.
        view(R.id.repeat).performClick();
        view(R.id.rotateScreen).performClick();
        view(R.id.toggleScreeen).performClick();
        assertEquals(R.drawable.player_repeat_off, image(R.id.repeat));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(R.drawable.player_rotate_portrait, image(R.id.rotateScreen));
        assertEquals(R.drawable.player_screen_fit, image(R.id.toggleScreeen));
        assertFalse(activity.stopped);
    }
}
