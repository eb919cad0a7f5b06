/*
 * Timer task that, each time it runs, posts a TimerUiUpdater to the recording activity's UI thread
 * so the elapsed-time display changes there.
 */
package com.brirelix.radio.activity;

import java.util.TimerTask;

class RecordTimerTask extends TimerTask {

    final RecordActivity activity;

    RecordTimerTask(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new TimerUiUpdater(this));
    }
}
