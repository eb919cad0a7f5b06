/*
 * Forwards every broadcast it receives to the MainActivity given at construction and ignores the
 * intent's contents; which broadcasts arrive depends on where it is registered.
 */
package com.brirelix.radio.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the radio home that MediaService announced "radio_status".
 */
class RadioStatusReceiver extends BroadcastReceiver {

    final MainActivity activity;

    RadioStatusReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.onRadioStatus();
    }
}
