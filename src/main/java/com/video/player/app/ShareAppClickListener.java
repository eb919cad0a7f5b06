package com.video.player.app;

import android.preference.Preference;

// SKELETON: compile-only placeholder, to be written by its issue.
class ShareAppClickListener implements Preference.OnPreferenceClickListener {
    ShareAppClickListener(SettingsFragment fragment) { }
    public boolean onPreferenceClick(Preference preference) { return false; }
}
