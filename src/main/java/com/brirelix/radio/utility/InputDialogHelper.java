/*
 * Builds and shows a text-input dialog with the app's dialog theme and layout. Results go to
 * InputDialogCallback through the two button listeners.
 */
package com.brirelix.radio.utility;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.music.videoplayer.R;

public class InputDialogHelper
{
    public static void showInputDialog(Activity activity,String fileName, String title, String positiveButtonTitle,
                                       String negativeButtonTitle, InputDialogCallback callback)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);


        LayoutInflater inflater = LayoutInflater.from(activity);

        View view = inflater.inflate(R.layout.layout_save_dialog,null);
        builder.setView(view);

        if (title != null) {
            builder.setTitle(title);
        }
        final EditText input = (EditText) view.findViewById(R.id.fileName);
        // A non-null fileName pre-fills the field with the cursor at its end; "song" puts it at
        // index 4.
        if (fileName!=null){
            input.setText(fileName);
            input.setSelection(fileName.length());
        }
        // Back presses and outside taps do nothing, so the dialog closes only through the two
        // buttons, each of which reports to the callback.
        builder.setCancelable(false);


        builder.setPositiveButton(positiveButtonTitle, new InputConfirmListener(callback, input));
        builder.setNegativeButton(negativeButtonTitle, new DialogCancelListener(callback));
        AlertDialog dlg = builder.create();
        dlg.show();
        // Runs after show() and stretches the dialog window to full screen width while its height
        // wraps the content.
        dlg.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.WRAP_CONTENT);
    }
}
