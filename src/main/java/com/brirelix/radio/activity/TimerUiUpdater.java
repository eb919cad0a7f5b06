/*
 * Runs on the UI thread after each timer task run, adding one second to the activity's elapsed
 * count and showing the new total formatted as a duration.
 */
package com.brirelix.radio.activity;

import com.brirelix.radio.utility.RadioUtils;

class TimerUiUpdater implements Runnable {

    final RecordTimerTask task;

    TimerUiUpdater(RecordTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.elapsedSeconds++;

        // Update the timer text.
        task.activity.timerView.setText(RadioUtils.formatDuration(task.activity.elapsedSeconds));
    }

}
