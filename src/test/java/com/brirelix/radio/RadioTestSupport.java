/*
 * Shared setup for the radio tests. reset() clears static singletons by reflection and makes
 * AsyncTask work run inline, so each test calls it before building any activity. startHome()
 * builds a fully set-up home activity, and shownName() and texts() read back what that activity
 * shows.
 */
package com.brirelix.radio;

import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirelix.radio.activity.MainActivity;
import com.brirelix.radio.database.RadioDbHelper;
import com.brirelix.radio.playlist.PlaylistManager;
import com.brirelix.radio.receiver.PlaybackNotification;
import com.music.videoplayer.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Shared setup of the radio tests. */
public final class RadioTestSupport {

    /**
     * Drops the singletons an earlier test left behind (with the local broadcasts its activities
     * still receive); the station loading runs at once.
     */
    public static void reset() throws Exception {
        // LocalBroadcastManager keeps its singleton in a field named mInstance, and the app's
        // classes keep theirs in one named instance. If a field is missing, getDeclaredField
        // throws NoSuchFieldException, and reset passes it on, so the test's setup fails.
        for (Class<?> type : new Class<?>[] {RadioDbHelper.class, PlaylistManager.class, PlaybackNotification.class,
                LocalBroadcastManager.class}) {
            Field instance = type.getDeclaredField(type == LocalBroadcastManager.class ? "mInstance" : "instance");
            instance.setAccessible(true);
            // The static field is set with a null receiver, which clears the one shared object
            // that earlier tests' activities registered with.
            instance.set(null, null);
        }
        // Runnable::run makes each paused AsyncTask's background work execute on the submitting
        // thread. The stations are therefore loaded by the time setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static MainActivity startHome() {
        // setup() drives create, start, resume and visible, so the returned activity has its views
        // built and attached.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The station name on the home's shown page. */
    public static String shownName(MainActivity home) {
        // The pager's current item is compared with each fragment's fr_index argument. The first
        // fragment with that index supplies the name, and null comes back when none matches.
        int page = ((ViewPager) home.findViewById(R.id.radio_pager)).getCurrentItem();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // Every fragment in the manager must carry arguments, or getArguments() returns null
            // and this line throws.
            if (fragment.getArguments().getInt("fr_index") == page) {
                return ((TextView) fragment.getView().findViewById(R.id.radioName)).getText().toString();
            }
        }
        return null;
    }

    /**
     * Walks the tree depth-first with the parent before its children, so texts come in layout
     * order. TextView subclasses such as buttons count, and empty texts appear as empty strings.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof check sits in the loop condition, so a leaf view skips the loop without
        // being cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
