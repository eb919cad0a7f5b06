/*
 * Drives LibraryActivity against MediaStoreProvider registered under the media authority. Two
 * songs are inserted out of order, and the storage request is denied and then granted. The list
 * must then show the songs sorted by title, and a tap must open the video player on the tapped
 * track alone.
 */
package com.music.videoplayer.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.brirelix.radio.utility.PermissionUtils;
import com.music.videoplayer.R;
import com.music.videoplayer.stubs.MediaStoreProvider;
import com.video.player.model.Track;
import com.video.player.player_video.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryActivityTest {

    /**
     * Inserts one audio row holding only a title and a file path, through the provider registered
     * for the media authority.
     */
    private void song(String title, String path) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.DATA, path);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void asksForStorageThenListsMusicByTitleAndTapPlaysIt() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        song("Zebra Song", "/sdcard/Music/zebra.mp3");
        song("Apple Song", "/sdcard/Music/apple.mp3");
        // Starting the screen asks for storage permission before any list is shown.
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(library).getLastRequestedPermission();
        assertArrayEquals(PermissionUtils.storagePermissions, request.requestedPermissions);
        // The answer is delivered by calling onRequestPermissionsResult by hand. A denial must
        // leave the list empty.
        library.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(library.getMainLooper()).idle();
        ListView list = library.findViewById(R.id.library_list);
        assertEquals(0, list.getCount());

        // The grant is also recorded in the shadow application, so the app's own permission checks
        // agree with the result delivered next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        library.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(library.getMainLooper()).idle();
        // The second song inserted comes first, so rows are ordered by title and not by insertion.
        assertEquals(2, list.getChildCount());
        assertEquals("Apple Song", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Zebra Song", ((TextView) list.getChildAt(1)).getText().toString());

        // Tapping row 1 must send exactly one track in EXTRA_VIDEOS, carrying that song's path and
        // title.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent intent = shadowOf(library).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<Track> tracks = intent.getParcelableArrayListExtra("EXTRA_VIDEOS");
        assertEquals(1, tracks.size());
        assertEquals("/sdcard/Music/zebra.mp3", tracks.get(0).getPath());
        assertEquals("Zebra Song", tracks.get(0).getTitle());
    }
}
