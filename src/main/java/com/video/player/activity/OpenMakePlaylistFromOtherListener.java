/*
 * Same launch as OpenMakePlaylistClickListener, but for MoveToOtherPlaylistActivity: it starts
 * MakePlaylistActivity for a result under request code 3340, so the returned title arrives in that
 * activity's onActivityResult.
 */
package com.video.player.activity;

import android.content.Intent;
import android.view.View;

class OpenMakePlaylistFromOtherListener implements View.OnClickListener {
    final MoveToOtherPlaylistActivity activity;

    OpenMakePlaylistFromOtherListener(MoveToOtherPlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        intent.setClass(activity, MakePlaylistActivity.class);
        activity.startActivityForResult(intent, 3340);
    }
}
