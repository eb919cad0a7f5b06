/*
 * Keeps AdActivity.lockPortrait in step with the portrait preference. SettingsActivity is flagged
 * for a restart only when the new value differs from the current one, so saving the same value
 * again causes no restart.
 */
package com.video.player.app;

import android.preference.Preference;

import com.video.player.activity.AdActivity;

class PortraitModeChangeListener implements Preference.OnPreferenceChangeListener {

    final SettingsFragment fragment;

    PortraitModeChangeListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public boolean onPreferenceChange(Preference preference, Object newValue) {

        boolean lockPortrait = (Boolean) newValue;
        if (AdActivity.lockPortrait != lockPortrait) fragment.settingsActivity.settingsChanged = true;
        AdActivity.lockPortrait = lockPortrait;
        // Returning true lets the preference store the new value.
        return true;
    }

}
