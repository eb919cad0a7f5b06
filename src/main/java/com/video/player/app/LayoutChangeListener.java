package com.video.player.app;

import android.preference.ListPreference;
import android.preference.Preference;

import com.video.player.activity.AdActivity;

class LayoutChangeListener implements Preference.OnPreferenceChangeListener {

    final SettingsFragment fragment;
    final ListPreference preference;
    final String[] entries;

    LayoutChangeListener(SettingsFragment settingsFragment, ListPreference layout, String[] layoutEntries) {
        this.fragment = settingsFragment;
        this.preference = layout;
        entries = layoutEntries;
    }

    /**
     * newValue is a numeric string. It indexes entries and becomes AdActivity.layoutIndex, which
     * getLayoutId turns into a list or grid layout. Any change here asks for a restart.
     */
    @Override public boolean onPreferenceChange(Preference inPreference, Object newValue) {
        Integer layoutIndex = Integer.valueOf(newValue.toString());
        fragment.settingsActivity.settingsChanged = true;
        AdActivity.layoutIndex = layoutIndex;
        preference.setSummary(entries[layoutIndex]);

        return true;
    }
}
