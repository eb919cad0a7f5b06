/*
 * Positive-button handler for the input dialog that passes the text field's current contents to
 * the callback's onConfirmed. Closing is left to the AlertDialog's own button handling.
 */
package com.brirelix.radio.utility;

import android.content.DialogInterface;
import android.widget.EditText;

final class InputConfirmListener implements DialogInterface.OnClickListener
{
    final EditText input;

    final InputDialogCallback callback;

    InputConfirmListener(InputDialogCallback callback, EditText input)
    {
        this.callback = callback;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if(callback != null)
        {
            callback.onConfirmed(input.getText().toString());
        }
    }
}
