/*
 * Button listener that dismisses the prompt dialog it is attached to; the menu activity itself
 * stays open.
 */
package com.video.player.activity;

import android.content.DialogInterface;

class DismissPromptListener implements DialogInterface.OnClickListener {
    final MenuActivity activity;

    DismissPromptListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
