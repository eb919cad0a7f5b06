/*
 * Dialog button listener that cancels its dialog, which, unlike dismiss, also notifies any cancel
 * listener set on it.
 */
package com.video.player.activity;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    final MenuActivity activity;

    CancelListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }


}
