package com.brirelix.radio.activity;

import android.view.View;

import com.music.videoplayer.R;
import com.brirelix.radio.utility.InputDialogHelper;

/**
 * Opens the save dialog for the current recording. Confirming saves it under the entered name;
 * discarding deletes the file and closes the activity.
 */
class SaveClickListener implements View.OnClickListener {

    final RecordActivity activity;

    SaveClickListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InputDialogHelper.showInputDialog(activity, activity.defaultName, activity.getString(R.string.save_recording), activity.getString(R.string.save), activity.getString(R.string.discard),  new SaveDialogCallback(this));
        // Recording is stopped as soon as the dialog opens, so nothing more is captured while a
        // name is chosen.
        activity.stopRecording();
    }

}
