package com.video.player.app;

import android.preference.Preference;

import com.video.player.activity.AdActivity;

class MainVideoViewerChangeListener implements Preference.OnPreferenceChangeListener {
    final SettingsFragment fragment;

    MainVideoViewerChangeListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * playVideo and playTrack read AdActivity.useBuiltInPlayer on each click, so no restart is
     * flagged.
     */
    @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean enabled = (Boolean)newValue;
        AdActivity.useBuiltInPlayer = enabled;
        return true;
    }
}
