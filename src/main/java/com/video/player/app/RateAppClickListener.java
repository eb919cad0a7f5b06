/*
 * When the preference is clicked, opens this app's store page through an ACTION_VIEW intent built
 * from the application's package name.
 */
package com.video.player.app;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

class RateAppClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    RateAppClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public boolean onPreferenceClick(Preference preference) {
        String storeUrl = "https://market.android.com/details?id=" + fragment.settingsActivity.getApplicationContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
        fragment.startActivity(intent);
        // Returning false reports the click as not handled, so the default preference click
        // handling still runs.
        return false;
    }
}
