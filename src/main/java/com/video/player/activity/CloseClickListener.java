/*
 * Closes MakePlaylistActivity without setting a result, so the caller sees RESULT_CANCELED and
 * creates nothing.
 */
package com.video.player.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final MakePlaylistActivity activity;

    CloseClickListener(MakePlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
