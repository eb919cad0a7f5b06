/*
 * Checks MainActivity's start-up path. With no permissions it only asks for storage access. A
 * partial denial finishes it with nothing else started, while a full grant relaunches it and then
 * finishes. With permissions and videos it starts SetupService, shows AllVideosFragment and an ad
 * banner. Tapping the last-viewed button switches pages, and that page is remembered for the next
 * instance.
 */
package com.video.player.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdView;
import com.music.videoplayer.R;
import com.video.player.browse.AllVideosFragment;
import com.video.player.browse.LastViewedFragment;
import com.video.player.service.SetupService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.video.player.VideoFixture.home;
import static com.video.player.VideoFixture.idle;
import static com.video.player.VideoFixture.videos;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void asksForStorageThenShowsTheLastPage() throws Exception {
        // No permissions have been granted, so the layout holding the toolbar is never inflated.
        MainActivity denied = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(denied.findViewById(R.id.toolbar));
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both permissions are requested together in one request, in this order.
        assertArrayEquals(asked, shadowOf(denied).getLastRequestedPermission().requestedPermissions);
        // Request code 1, with the read permission denied and the write permission granted.
        denied.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // The only recorded start is the permission request made by onCreate. The null check next
        // shows that the denial itself starts nothing more.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(denied).getNextStartedActivity().getAction());
        assertNull(shadowOf(denied).getNextStartedActivity());
        assertTrue(denied.isFinishing());
        MainActivity asking = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With both permissions granted, the activity starts a fresh MainActivity and finishes, so
        // the new instance builds its UI with access granted.
        asking.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), shadowOf(asking).getNextStartedActivity().getComponent().getClassName());
        assertTrue(asking.isFinishing());

        videos();
        MainActivity activity = home();
        // Setup work is handed to a service as soon as the home screen opens with permissions.
        assertEquals(SetupService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main) instanceof AllVideosFragment);
        // The banner container is visible, and an AdView is added as its first child.
        FrameLayout banner = activity.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // The click swaps the fragment through a transaction, which only runs on the next idle.
        activity.findViewById(R.id.lastViewButton).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main) instanceof LastViewedFragment);
        // A brand-new instance opening on LastViewedFragment shows that the chosen page is kept
        // across instances, not just held in memory.
        MainActivity next = home();
        assertTrue(next.getSupportFragmentManager().findFragmentById(R.id.main) instanceof LastViewedFragment);
    }
}
