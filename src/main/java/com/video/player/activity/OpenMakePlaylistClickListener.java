/*
 * Opens MakePlaylistActivity for a result with request code 3340, the code
 * MoveToPlaylistActivity.onActivityResult matches to create a playlist from the returned title.
 */
package com.video.player.activity;

import android.content.Intent;
import android.view.View;

class OpenMakePlaylistClickListener implements View.OnClickListener {
    final MoveToPlaylistActivity activity;

    OpenMakePlaylistClickListener(MoveToPlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        intent.setClass(activity, MakePlaylistActivity.class);
        activity.startActivityForResult(intent, 3340);
    }
}
