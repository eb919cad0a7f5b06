/*
 * Answers each ACTION_UPDATE_MAIN_FAVORITE broadcast by posting a RefreshRunnable on the
 * fragment's handler one second later instead of reloading at once.
 */
package com.video.player.browse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FavoriteUpdateReceiver extends BroadcastReceiver {
    final FavoriteFragment fragment;

    FavoriteUpdateReceiver(FavoriteFragment mainFavoriteFragment) {
        this.fragment = mainFavoriteFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.handler.postDelayed(new RefreshRunnable(this), 1000);
    }
}
