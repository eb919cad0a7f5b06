/*
 * Routes taps on the favorite screen's reorder, delete and rename buttons to the matching dialog
 * on the owning FavoriteFragment. The handler picks the dialog by the clicked view's id and
 * ignores any other id.
 */
package com.video.player.browse;

import android.view.View;

import com.music.videoplayer.R;

class ActionClickListener implements View.OnClickListener {
    final FavoriteFragment fragment;

    ActionClickListener(FavoriteFragment mainFavoriteFragment) {
        this.fragment = mainFavoriteFragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.favoriteDrag:
                fragment.showDragDialog();
                break;
            case R.id.favoriteDelete:
                fragment.showRemoveDialog();
                break;
            case R.id.favoriteRename:
                fragment.showRenameDialog();
                break;
        }
    }
}
