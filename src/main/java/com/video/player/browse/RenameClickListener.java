/*
 * OK handler for the rename dialog. It trims the typed name and starts RenameTask on a new thread
 * only when the result is non-empty and differs from the current playlistName; otherwise it shows
 * a toast saying why.
 */
package com.video.player.browse;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.music.videoplayer.R;

class RenameClickListener implements DialogInterface.OnClickListener {
    final FavoriteFragment fragment;
    final EditText nameEdit;
    final Activity activity;

    RenameClickListener(FavoriteFragment mainFavoriteFragment, EditText editText, Activity activity) {
        this.fragment = mainFavoriteFragment;
        this.nameEdit = editText;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = nameEdit.getText().toString().trim();
        // The equality test runs first, so typing " Gym " for a playlist named Gym trims to Gym
        // and is reported as nothing to update.
        if (name.equals(fragment.playlistName)) {
            Toast.makeText(activity, R.string.msg_nothing_update, Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(name)) {
            Toast.makeText(activity, R.string.msg_cannot_edit_empty_filed, Toast.LENGTH_LONG).show();
        } else {
            new Thread(new RenameTask(this, name)).start();
        }
    }
}
