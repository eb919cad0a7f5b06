/*
 * Reloads the playlists once the fragment is visible; until then it reposts itself every second on
 * the fragment's handler, so the refresh waits instead of being lost.
 */
package com.video.player.browse;

class RefreshRunnable implements Runnable {
    final FavoriteUpdateReceiver receiver;

    RefreshRunnable(FavoriteUpdateReceiver favoriteUpdateReceiver) {
        this.receiver = favoriteUpdateReceiver;
    }

    @Override
    public void run() {
        if (receiver.fragment.isVisible()) {
            receiver.fragment.loadPlaylists();
        } else {
            receiver.fragment.handler.postDelayed(this, 1000);
        }
    }
}
