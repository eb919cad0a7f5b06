/*
 * Keeps AdActivity.keepScreenOn in step with the keep-screen-on preference. SettingsActivity is
 * flagged for a restart only when the value actually changes.
 */
package com.video.player.app;

import android.preference.Preference;

import com.video.player.activity.AdActivity;

class SleepModeChangeListener implements Preference.OnPreferenceChangeListener {
    final SettingsFragment fragment;

    SleepModeChangeListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean keepScreenOn = (Boolean)newValue;
        if (AdActivity.keepScreenOn != keepScreenOn) fragment.settingsActivity.settingsChanged = true;
        AdActivity.keepScreenOn = keepScreenOn;
        // Returning true lets the preference store the new value.
        return true;
    }
}
