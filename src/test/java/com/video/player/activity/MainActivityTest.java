package com.video.player.activity;

import android.Manifest;
import android.content.pm.*;
import android.view.*;
import android.widget.*;
import com.google.android.gms.ads.*;
import com.music.videoplayer.*;
import com.video.player.browse.*;
import com.video.player.service.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import static com.video.player.VideoFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void asksForStorageThenShowsTheLastPage() throws Exception {
        MainActivity denied = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(denied.findViewById(R.id.toolbar));
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(asked, shadowOf(denied).getLastRequestedPermission().requestedPermissions);
        denied.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), shadowOf(denied).getNextStartedActivity().getComponent().getClassName());

        videos();
        MainActivity activity = home();
        assertEquals(SetupService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main) instanceof CategoriesFragment);
        FrameLayout banner = activity.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        activity.findViewById(R.id.lastViewButton).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main) instanceof VideosFragment);
        MainActivity next = home();
        assertTrue(next.getSupportFragmentManager().findFragmentById(R.id.main) instanceof VideosFragment);
    }
}
