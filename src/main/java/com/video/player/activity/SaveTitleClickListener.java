/*
 * Save button for MakePlaylistActivity. An empty title shows a toast and keeps the screen open;
 * any other title, taken as typed without trimming, is returned as EXTRA_ALBUM_TITLE with
 * RESULT_OK.
 */
package com.video.player.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.music.videoplayer.R;

class SaveTitleClickListener implements View.OnClickListener {
    final MakePlaylistActivity activity;

    SaveTitleClickListener(MakePlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.playlistEdit.getText().toString();
        if (title == null || title.length() <= 0) {
            Toast.makeText(activity, R.string.empty_field, Toast.LENGTH_LONG).show();
        } else {
            // setResult must come before finish for the caller to receive the title.
            activity.setResult(Activity.RESULT_OK, new Intent()
                    .putExtra("EXTRA_ALBUM_TITLE", title));
            activity.finish();
        }
    }
}
