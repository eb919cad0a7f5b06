/*
 * Cancel handler for the reorder dialog. It only dismisses the dialog, so a changed order is not
 * saved.
 */
package com.video.player.browse;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final FavoriteFragment fragment;

    DismissClickListener(FavoriteFragment mainFavoriteFragment) {
        this.fragment = mainFavoriteFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
