package com.video.player.activity;

/**
 * Holds the trimmed new name. run() only starts a RenameTrackRunnable on yet another thread.
 */
class RenameStartRunnable implements Runnable {
    final RenameClickListener listener;
    final String playlistName;
    RenameStartRunnable(RenameClickListener listener, String playlistName) {
        this.listener = listener;
        this.playlistName = playlistName;
    }
    
    @Override
    public void run() {
        new Thread(new RenameTrackRunnable(this)).start();
    }
}
