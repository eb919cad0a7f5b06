/*
 * Builds the shared setup for the player's Robolectric tests and the helpers that wait on it.
 * videos() registers a content provider under the "media" authority and inserts three rows, each
 * pointing at a real 64-byte file. home() grants storage permissions and starts MainActivity.
 * waitFor() and titles() pump the main looper until asynchronous list loads show up. Tests call
 * videos() before home() so the home screen's first query finds the rows, and resolvable()
 * registers a receiving activity so chooser intents can be started.
 */
package com.video.player;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore.Video;
import android.view.View;
import android.widget.AbsListView;
import com.music.videoplayer.R;
import com.music.videoplayer.stubs.MediaStoreProvider;
import com.video.player.activity.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Three videos in two folders in the media store stand-in, and the waits the lists need. */
public final class VideoFixture {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Beach (Movies), Cat video (Camera), Concert (Movies): ids 1..3, each with a real file. */
    public static File[] videos() throws Exception {
        // The provider has to be registered before any insert below goes through the content
        // resolver.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Each row holds title, folder name, duration, date added and size, in that order. The
        // stored size (e.g. 3000) differs from the 64 bytes actually written, and the info test
        // expects "Size: 64 B".
        Object[][] rows = {{"Beach", "Movies", 10000, 300, 3000}, {"Cat video", "Camera", 30000, 100, 5000},
                {"Concert", "Movies", 20000, 200, 1000}};
        File[] files = new File[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // Named video0..video2 so that file i matches row i and files[0] is always Beach.
            files[i] = new File(app().getFilesDir(), "video" + i + ".mp4");
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                // The content is 64 zero bytes, because only the file's existence and length are
                // checked.
                out.write(new byte[64]);
            }
            ContentValues v = new ContentValues();
            v.put(Video.Media.TITLE, (String) rows[i][0]);
            v.put(Video.Media.DATA, files[i].getAbsolutePath());
            v.put(Video.Media.BUCKET_DISPLAY_NAME, (String) rows[i][1]);
            // The bucket id is the folder name with an "id" prefix, so Beach and Concert share the
            // bucket "idMovies".
            v.put(Video.Media.BUCKET_ID, "id" + rows[i][1]);
            v.put(Video.Media.DURATION, (Integer) rows[i][2]);
            v.put(Video.Media.DATE_ADDED, (Integer) rows[i][3]);
            v.put(Video.Media.SIZE, (Integer) rows[i][4]);
            v.put(Video.Media.WIDTH, 640);
            v.put(Video.Media.HEIGHT, 360);
            app().getContentResolver().insert(Video.Media.EXTERNAL_CONTENT_URI, v);
        }
        return files;
    }

    public static MainActivity home() {
        // Both permissions are granted before the build. Without them MainActivity only asks for
        // permission and never inflates its main layout.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() leaves posted work queued, and one idle lets pending fragment transactions and
        // callbacks run.
        idle();
        return activity;
    }

    public static void idle() {
        // Advances the paused main looper's clock by 50 ms and runs every task due in that window,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until the condition holds (loaders, filters and services work on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 1000 rounds of idle plus a 10 ms real sleep, about 10 seconds in all, so
        // background threads can finish and post back. It stops as soon as the condition holds.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        // Checks once more so that a timeout fails the test instead of returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    /** Waits for a list with that many rows under the view and gives its titles. */
    public static List<String> titles(View root, int rows) throws InterruptedException {
        waitFor(() -> {
            // The grid is looked up on every check because it may not exist until a fragment
            // attaches. The count must equal rows exactly, so waiting for 2 while 3 are loaded
            // fails.
            AbsListView list = root.findViewById(R.id.grid);
            return list != null && list.getAdapter() != null && list.getCount() == rows;
        });
        AbsListView list = root.findViewById(R.id.grid);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            // Each adapter item is a cursor already positioned at row i, and the title is read by
            // column name.
            Cursor c = (Cursor) list.getItemAtPosition(i);
            titles.add(c.getString(c.getColumnIndex(Video.Media.TITLE)));
        }
        return titles;
    }

    /** Lets an app take intents like this one. */
    public static void resolvable(Intent intent) {
        // Registers one matching activity for exactly this intent with the shadow package manager,
        // so resolving it returns a result.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Main";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
