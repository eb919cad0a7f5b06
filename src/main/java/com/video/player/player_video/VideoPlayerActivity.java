package com.video.player.player_video;

import android.view.View;
import android.widget.ImageView;

import com.video.player.activity.AdActivity;
import com.video.player.model.Track;

import java.util.ArrayList;

// SKELETON: compile-only placeholder, to be written by its issue.
public class VideoPlayerActivity extends AdActivity implements PlayerControl {
    boolean stopped;
    int currentIndex;
    Track currentTrack;
    ArrayList<Track> playlist;
    View playlistView;
    void playTrack(Track track) { }
    void stopPlayback2() { }
    void refreshPlaylist() { }
    public void start() { }
    public void pause() { }
    public int getDuration() { return 0; }
    public int getCurrentPosition() { return 0; }
    public void seekTo(int pos) { }
    public boolean isPlaying() { return false; }
    public int getBufferPercentage() { return 0; }
    public boolean canPause() { return true; }
    public boolean canSeekBackward() { return true; }
    public boolean canSeekForward() { return true; }
    public void stopPlayback() { }
    public void fastForward() { }
    public void rewind() { }
    public void zoom() { }
    public void unzoom() { }
    public void toggleRepeat(ImageView button) { }
    public void toggleRotation(ImageView button) { }
    public void toggleScreenSize(ImageView button) { }
    public void showTrackMenu(Track track) { }
    public void showPlaylist() { }
    public void next() { }
    public void previous() { }
    public void setVolume(int newVolume) { }
}
