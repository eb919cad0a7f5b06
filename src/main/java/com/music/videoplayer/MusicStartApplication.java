/*
 * Application singleton. onCreate stores itself in the static instance, makes the CoverCache and
 * copies the saved preferences into AdActivity's static flags, so getInstance and those flags are
 * ready as soon as the process starts. Favorites are queried and deleted through MyProvider's
 * FAVORITE_URI, keyed by the track's uri. The volume lives in default shared preferences through
 * AppUtils.
 */
package com.music.videoplayer;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;

import com.video.player.activity.AdActivity;
import com.video.player.db.MyProvider;
import com.video.player.helper.AppUtils;
import com.video.player.helper.CoverCache;
import com.video.player.model.Track;

/**
 * The application: holds the one CoverCache, answers favorite questions over MyProvider, keeps
 * the player volume, and applies the saved settings to AdActivity's flags at start.
 */
public class MusicStartApplication extends Application {

    private static MusicStartApplication instance;
    private CoverCache coverCache;

    public static MusicStartApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs.
        instance = this;
        coverCache = new CoverCache(this);
        applySettings();
    }

    /**
     * Sets AdActivity's flags from the keys of xml/settings.xml, as the settings' change listeners
     * map them, so they hold after the process restarts.
     */
    private void applySettings() {
        // With false, the defaults from xml/settings.xml are written only if they have not been
        // applied before, so the reads below normally find stored values instead of their
        // fallbacks.
        PreferenceManager.setDefaultValues(this, R.xml.settings, false);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The layout is stored as a string and parsed here into the int index; for example, "2"
        // gives 2.
        AdActivity.layoutIndex = Integer.valueOf(prefs.getString("layout", "0"));
        AdActivity.keepScreenOn = prefs.getBoolean("sleep_mode_off", false);
        AdActivity.switchToNextVideo = prefs.getBoolean("switch_to_next_video", false);
        AdActivity.lockPortrait = prefs.getBoolean("portrait_mode_off", false);
        // Unlike the other flags, useBuiltInPlayer falls back to true.
        AdActivity.useBuiltInPlayer = prefs.getBoolean("main_video_viewer", true);
    }

    public CoverCache getCoverCache() {
        return coverCache;
    }

    public boolean isFavorite(Track track) {
        // Only the _id column is requested, since only whether a row exists matters.
        Cursor cursor = getContentResolver().query(MyProvider.FAVORITE_URI, new String[]{"_id"},
                "track_id = ?", new String[]{track.getUri()}, null);
        // A null cursor from the resolver counts as not a favorite.
        if (cursor == null) {
            return false;
        }
        // finally closes the cursor on every return path.
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    public void removeFavorite(Track track, Context context) {
        getContentResolver().delete(MyProvider.FAVORITE_URI, "track_id = ?", new String[]{track.getUri()});
        // The broadcast goes through the caller's context, and it is sent even when no row was
        // deleted.
        context.sendBroadcast(new Intent("ACTION_UPDATE_MAIN_FAVORITE"));
    }

    /** The player volume on the 0..100 scale. */
    public int getVolume() {
        // Falls back to 100, full volume on the 0..100 scale, when nothing has been saved.
        return AppUtils.getDefaultInt(this, "volume", 100);
    }

    public void setVolume(int volume) {
        // No range check here, so a value outside 0..100 is stored as given.
        AppUtils.saveDefaultInt(this, "volume", volume);
    }
}
