/*
 * Carries the trimmed name from RenameClickListener and, when run, starts one more thread that
 * runs RenameTrackRunnable.
 */
package com.video.player.activity;

class RenameStartRunnable implements Runnable {
    final RenameClickListener listener;
    final String newName;
    RenameStartRunnable(RenameClickListener listener, String newName) {
        this.listener = listener;
        this.newName = newName;
    }
    
    @Override
    public void run() {
        new Thread(new RenameTrackRunnable(this)).start();
    }
}
