/*
 * Cancel handler for the remove dialog. It dismisses the dialog without deleting anything.
 */
package com.video.player.browse;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final FavoriteFragment fragment;

    DismissListener(FavoriteFragment mainFavoriteFragment) {
        this.fragment = mainFavoriteFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
