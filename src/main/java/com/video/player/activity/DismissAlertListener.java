/*
 * Dialog button listener that dismisses the dialog; dismissing, unlike cancel, does not notify a
 * cancel listener set on the dialog.
 */
package com.video.player.activity;

import android.content.DialogInterface;

class DismissAlertListener implements DialogInterface.OnClickListener {
    final MenuActivity activity;

    DismissAlertListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
