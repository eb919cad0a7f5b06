/*
 * Negative-button handler for the input dialog: it tells the callback, if one was given, that
 * input was cancelled, then cancels the dialog.
 */
package com.brirelix.radio.utility;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener
{
    final InputDialogCallback callback;

    DialogCancelListener(InputDialogCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if(callback != null)
        {
            callback.onCancelled();
        }

        dialog.cancel();
    }
}
