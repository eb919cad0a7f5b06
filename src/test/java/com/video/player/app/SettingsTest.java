/*
 * Checks the settings screen. Each preference's change listener updates static flags on
 * AdActivity, share and rate start store intents, and some changes make the app restart when the
 * screen is torn down. The test then opens the home screen to confirm that the saved layout,
 * keep-screen-on and portrait flags take effect. A second test resets the flags and runs the
 * application's onCreate to show that the saved values are reloaded.
 */
package com.video.player.app;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.WindowManager;
import android.widget.GridView;
import com.music.videoplayer.MusicStartApplication;
import com.music.videoplayer.R;
import com.renmeria.videoplayer.Main2Activity;
import com.video.player.activity.AdActivity;
import com.video.player.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.video.player.VideoFixture.app;
import static com.video.player.VideoFixture.home;
import static com.video.player.VideoFixture.idle;
import static com.video.player.VideoFixture.titles;
import static com.video.player.VideoFixture.videos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private ActivityController<SettingsActivity> screen;
    private SettingsFragment fragment;

    private void open() {
        screen = Robolectric.buildActivity(SettingsActivity.class).setup();
        idle();
        // The settings fragment is a framework fragment placed in the content root, so it is found
        // through getFragmentManager.
        fragment = (SettingsFragment) screen.get().getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** As the preference does on a user's choice: the listener first, then the saved value. */
    private void change(String key, Object value) {
        Preference preference = fragment.findPreference(key);
        // A listener that returns false refuses the choice, and the stored value is then left
        // unchanged, as a real preference would leave it.
        if (!preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value)) return;
        // List values are strings such as "2", and checkboxes take a Boolean. Any other preference
        // type would throw a ClassCastException here.
        if (preference instanceof ListPreference) ((ListPreference) preference).setValue((String) value);
        else ((CheckBoxPreference) preference).setChecked((Boolean) value);
    }

    private Intent closeAndRestart() {
        // Any restart is started during teardown and recorded on the application. A null result
        // means no restart happened.
        screen.pause().stop().destroy();
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void eachSettingTakesEffectAndSomeRestartTheApp() throws Exception {
        open();
        change("main_video_viewer", false);
        change("switch_to_next_video", true);
        assertFalse(AdActivity.useBuiltInPlayer);
        assertTrue(AdActivity.switchToNextVideo);
        Preference share = fragment.findPreference("share_app");
        share.getOnPreferenceClickListener().onPreferenceClick(share);
        Intent chooser = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://market.android.com/details?id=com.music.videoplayer", text.getStringExtra(Intent.EXTRA_TEXT));
        Preference rate = fragment.findPreference("rate_app");
        rate.getOnPreferenceClickListener().onPreferenceClick(rate);
        Intent store = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rating opens the same store address that sharing sends as text.
        assertEquals(text.getStringExtra(Intent.EXTRA_TEXT), store.getDataString());
        // Changing the viewer and next-video flags, and tapping share or rate, never restarts the
        // app.
        assertNull(closeAndRestart());

        for (String key : new String[]{"layout", "sleep_mode_off", "portrait_mode_off"}) {
            open();
            // "layout" is set to "2" and the other two keys to true. The key is passed as the
            // assertion message so a failure names the setting.
            change(key, key.equals("layout") ? "2" : (Object) true);
            Intent restart = closeAndRestart();
            assertEquals(key, Main2Activity.class.getName(), restart.getComponent().getClassName());
        }
        open();
        // Recreating rebuilds the fragment, so the summary is computed from the stored layout "2"
        // and is expected to read "Grid 3".
        screen.recreate();
        idle();
        fragment = (SettingsFragment) screen.get().getFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("Grid 3", fragment.findPreference("layout").getSummary());

        videos();
        MainActivity home = home();
        // The flags saved in the loop carry over to a new home screen: keep-screen-on, portrait
        // lock and three grid columns.
        assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.getRequestedOrientation());
        titles(home.getWindow().getDecorView(), 3);
        assertEquals(3, ((GridView) home.findViewById(R.id.grid)).getNumColumns());
    }

    @Test
    public void savedSettingsHoldInANewProcess() {
        open();
        change("layout", "3");
        change("sleep_mode_off", true);
        change("portrait_mode_off", true);
        change("switch_to_next_video", true);
        change("main_video_viewer", false);
        // Sets every static to the opposite of the saved value, so only the reload in onCreate can
        // restore them.
        AdActivity.layoutIndex = 0;
        AdActivity.keepScreenOn = AdActivity.lockPortrait = AdActivity.switchToNextVideo = false;
        AdActivity.useBuiltInPlayer = true;
        ((MusicStartApplication) app()).onCreate();
        // The stored string "3" comes back as the integer 3.
        assertEquals(3, AdActivity.layoutIndex);
        assertTrue(AdActivity.keepScreenOn && AdActivity.lockPortrait && AdActivity.switchToNextVideo);
        assertFalse(AdActivity.useBuiltInPlayer);
    }
}
