/*
 * Confirm handler for the rename dialog. The entered name is trimmed; if nothing remains, a toast
 * is shown and the activity stays open. Otherwise the rename starts in the background and the menu
 * activity finishes without waiting. For example, "  clip " becomes "clip", while "   " is
 * rejected.
 */
package com.video.player.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.music.videoplayer.R;
import com.video.player.model.Track;

class RenameClickListener implements DialogInterface.OnClickListener {
    final MenuActivity activity;
    final EditText input;
    final Track track;

    RenameClickListener(MenuActivity activity, EditText input, Track track) {
        this.activity = activity;
        this.input = input;
        this.track = track;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String newName = input.getText().toString().trim();

        if (TextUtils.isEmpty(newName)) {
            Toast.makeText(activity, R.string.empty_field,
                    Toast.LENGTH_SHORT).show();
        } else {
            new Thread(new RenameStartRunnable(this, newName)).start();
            activity.finish();
        }
    }
}
