package com.video.player.app;

import android.app.ActionBar;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuItem;
import android.widget.TextView;

import com.video.player.helper.AppUtils;

/**
 * Settings screen hosting SettingsFragment. The change listeners set settingsChanged, and leaving
 * the screen restarts the app when it is true.
 */
@SuppressWarnings("deprecation") public class SettingsActivity extends PreferenceActivity {

    boolean settingsChanged = false;

    @Override protected void onCreate(Bundle savedInstanceState) {

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            try {

                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(true);
                // Looks up the platform action bar title view by resource name. Any failure here
                // is swallowed, so the bar keeps its default look.
                TextView actionBarTitle = (TextView)findViewById(getResources().getIdentifier("action_bar_title", "id", "android"));

                actionBar.setBackgroundDrawable(new ColorDrawable(0xFFF2F2F2));
                actionBarTitle.setTextColor(Color.BLACK);

            } catch (Exception e) {
                //do nothing
            }
        }

        super.onCreate(savedInstanceState);
        // A screen rebuilt after a turn keeps the flag of the one before it.
        if (savedInstanceState != null) settingsChanged = savedInstanceState.getBoolean("settingsChanged");
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SettingsFragment(this))
                .commit();

    }

    @Override protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        outState.putBoolean("settingsChanged", settingsChanged);

    }

    @Override public void onDestroy() {

        super.onDestroy();
        // Restarts only when a listener flagged a change, so settings that need a fresh start take
        // effect, and not when the screen is only rebuilt for a configuration change.
        if (settingsChanged && !isChangingConfigurations()) AppUtils.restartApp(this);

    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up button just closes this screen.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }

}
