/*
 * Dialog button handler that cancels the dialog it is attached to and does nothing else.
 */
package com.video.player.browse;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final FavoriteFragment fragment;

    CancelClickListener(FavoriteFragment mainFavoriteFragment) {
        this.fragment = mainFavoriteFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
