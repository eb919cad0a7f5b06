/*
 * OK handler for the remove dialog. It reads the checkbox and starts a new thread with
 * DeletePlaylistTask when it is ticked, or DeletePlaylistOnlyTask when it is not, so the database
 * work runs off the UI thread. Both tasks read fragment and activity from this listener.
 */
package com.video.player.browse;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.CheckBox;

class RemoveClickListener implements DialogInterface.OnClickListener {
    final FavoriteFragment fragment;
    final CheckBox checkBox;
    final Activity activity;

    RemoveClickListener(FavoriteFragment mainFavoriteFragment, CheckBox checkbox, Activity activity) {
        this.fragment = mainFavoriteFragment;
        this.checkBox = checkbox;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.e("checkbox.isChecked()", "" + checkBox.isChecked());
        if (checkBox.isChecked()) {
            new Thread(new DeletePlaylistTask(this)).start();
        } else {
            new Thread(new DeletePlaylistOnlyTask(this)).start();
        }
    }
}
