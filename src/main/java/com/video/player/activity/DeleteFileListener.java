/*
 * Confirm-button handler for deleting a file. It asks PlaylistDatabase to delete by uri and path,
 * using the owner activity as context, and closes the menu activity when that reports success. It
 * shows the same short toast when the call reports failure or throws. The call runs on the UI
 * thread, inside the dialog callback.
 */
package com.video.player.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import com.music.videoplayer.R;
import com.video.player.db.PlaylistDatabase;

class DeleteFileListener implements DialogInterface.OnClickListener {
    final MenuActivity activity;
    final Activity ownerActivity;
    final String uri;
    final String path;

    DeleteFileListener(MenuActivity activity, Activity ownerActivity, String uri, String path) {
        this.activity = activity;
        this.ownerActivity = ownerActivity;
        this.uri = uri;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            boolean isDeleted = PlaylistDatabase.deleteFile(ownerActivity, uri, path);
            if (isDeleted) {

                activity.finish();

            } else {
                Toast.makeText(ownerActivity, R.string.cannot_delete_file, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Toast.makeText(ownerActivity, R.string.cannot_delete_file, Toast.LENGTH_SHORT).show();
        }
    }
}
