/*
 * Dismisses the dialog when its button is clicked, closing it without the cancel callback that
 * CancelListener would trigger.
 */
package com.video.player.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final MenuActivity activity;

    DismissDialogListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
