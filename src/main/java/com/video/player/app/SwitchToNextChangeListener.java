package com.video.player.app;

import android.preference.Preference;

import com.video.player.activity.AdActivity;

class SwitchToNextChangeListener implements Preference.OnPreferenceChangeListener {

    final SettingsFragment fragment;

    SwitchToNextChangeListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Updates AdActivity.switchToNextVideo in place without flagging a restart. Returning true
     * saves the value.
     */
    @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean enabled = (Boolean)newValue;
        AdActivity.switchToNextVideo = enabled;
        return true;
    }
}
