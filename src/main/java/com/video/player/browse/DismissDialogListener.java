/*
 * Dialog button listener that closes its dialog, whichever button was pressed.
 */
package com.video.player.browse;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final SearchFragment owner;

    DismissDialogListener(SearchFragment searchFragment) {
        owner = searchFragment;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
