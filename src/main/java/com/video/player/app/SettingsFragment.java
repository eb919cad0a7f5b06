package com.video.player.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;

import com.music.videoplayer.R;

/**
 * Holds the activity directly so the listeners can set its settingsChanged flag. This non-default
 * constructor is why the ValidFragment lint is suppressed.
 */
@SuppressWarnings("deprecation") @SuppressLint("ValidFragment") public class SettingsFragment extends PreferenceFragment {

    final SettingsActivity settingsActivity;

    public SettingsFragment(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    /**
     * For the fragment manager, which rebuilds the shown fragment when the screen is restored;
     * SettingsActivity then puts a new SettingsFragment in its place.
     */
    public SettingsFragment() {
        this(null);
    }

    @Override public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        String[] layoutEntries = getResources().getStringArray(R.array.entries_layout);

        //layout
        ListPreference layout = (ListPreference)findPreference("layout");
        // The stored value is an index into entries_layout, kept as a string. For example, "2"
        // shows the third entry. A value that is null or not numeric throws here.
        layout.setSummary(layoutEntries[Integer.valueOf(layout.getValue())]);
        layout.setOnPreferenceChangeListener(new LayoutChangeListener(this, layout, layoutEntries));

        //keep screen on
        CheckBoxPreference sleepOff = (CheckBoxPreference)findPreference("sleep_mode_off");
        sleepOff.setOnPreferenceChangeListener(new SleepModeChangeListener(this));

        // This preference writes AdActivity.switchToNextVideo through SwitchToNextChangeListener.
        CheckBoxPreference switchToNext = (CheckBoxPreference)findPreference("switch_to_next_video");
        switchToNext.setOnPreferenceChangeListener(new SwitchToNextChangeListener(this));

        CheckBoxPreference lockPortrait = (CheckBoxPreference)findPreference("portrait_mode_off");
        lockPortrait.setOnPreferenceChangeListener(new PortraitModeChangeListener(this));

        // This preference writes AdActivity.useBuiltInPlayer, which picks the in-app player or an
        // external open.
        CheckBoxPreference mainVideoViewer = (CheckBoxPreference)findPreference("main_video_viewer");
        mainVideoViewer.setOnPreferenceChangeListener(new MainVideoViewerChangeListener(this));
        findPreference("share_app").setOnPreferenceClickListener(new ShareAppClickListener(this));

        findPreference("rate_app").setOnPreferenceClickListener(new RateAppClickListener(this));

    }
}
