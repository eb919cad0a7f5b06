/*
 * Handles the share-app preference click by sending the store page link for this package as plain
 * text through a chooser titled share_to.
 */
package com.video.player.app;

import android.content.Intent;
import android.preference.Preference;

import com.music.videoplayer.R;

class ShareAppClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    ShareAppClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shares the same store page address that RateAppClickListener opens, as text through a
     * chooser.
     */
    @Override public boolean onPreferenceClick(Preference preference) {
        // The package name comes from the application context, so the link follows whatever
        // package the app is installed as.
        String storeUrl = "https://market.android.com/details?id=" + fragment.settingsActivity.getApplicationContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, storeUrl);
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share_to)));
        // Returning false reports the click as not consumed, so the preference's default click
        // handling still runs.
        return false;
    }
}
