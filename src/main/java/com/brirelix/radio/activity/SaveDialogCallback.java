/*
 * Handles the answer to the save-recording dialog: a confirmed name goes to the activity's
 * saveRecording, while cancelling deletes the recorded file and closes the activity.
 */
package com.brirelix.radio.activity;

import com.brirelix.radio.utility.InputDialogCallback;
import com.brirelix.radio.utility.RadioUtils;

class SaveDialogCallback implements InputDialogCallback {

    final SaveClickListener clickListener;

    SaveDialogCallback(SaveClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirmed(String name) {
        clickListener.activity.saveRecording(name);
    }

    @Override
    public void onCancelled() {
        RadioUtils.deleteFile(clickListener.activity.filePath);
        clickListener.activity.finish();
    }

}
