/*
 * Closes the dialog on a button click through dismiss, so a dismiss listener is notified but a
 * cancel listener is not.
 */
package com.video.player.activity;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final MenuActivity activity;

    DismissListener(MenuActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


}
