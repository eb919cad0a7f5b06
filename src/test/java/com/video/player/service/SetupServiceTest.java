/*
 * Checks that the setup service, started once under Robolectric, writes a cover file only for the
 * video that the metadata shadow gives a frame, and records the other videos as placeholder
 * covers. The test then opens the home screen and reads thumbnails back through the grid's
 * adapter. Both placeholder rows must share one bitmap, the other row must hold a different one,
 * and the written cover must fit within the row's layout size.
 */
package com.video.player.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import com.music.videoplayer.MusicStartApplication;
import com.music.videoplayer.R;
import com.video.player.activity.MainActivity;
import com.video.player.helper.CoverCache;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import static com.video.player.VideoFixture.home;
import static com.video.player.VideoFixture.titles;
import static com.video.player.VideoFixture.videos;
import static com.video.player.VideoFixture.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetupServiceTest {

    /**
     * Builds a fresh row view (no recycled view) and polls through waitFor until the thumbnail has
     * a drawable, since the image may be set after getView returns; a drawable that is not a
     * BitmapDrawable fails the cast.
     */
    private static Bitmap cover(AbsListView list, int row) throws InterruptedException {
        ImageView image = list.getAdapter().getView(row, null, list).findViewById(R.id.thumbnail);
        waitFor(() -> image.getDrawable() != null);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void aVideoWithAFrameShowsItsCoverTheOthersThePlaceholder() throws Exception {
        File[] files = videos();
        // Only the first file gets a frame, at time 1. It is 1920 by 1080, so the last assertion
        // passes only if the written cover is no larger than the row's layout width and height.
        ShadowMediaMetadataRetriever.addFrame(files[0].getAbsolutePath(), 1, Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888));
        SetupService service = Robolectric.buildService(SetupService.class).create().startCommand(0, 1).get();
        // The cover cache is read only after the service has stopped itself, so all cover work is
        // done before the checks.
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        CoverCache covers = MusicStartApplication.getInstance().getCoverCache();
        Bitmap written = BitmapFactory.decodeFile(covers.coverFile(CoverCache.coverFileName(files[0].getAbsolutePath())).getPath());
        assertFalse(covers.coverFile(CoverCache.coverFileName(files[1].getAbsolutePath())).exists());
        assertTrue(covers.getPlaceholderCovers().containsKey(CoverCache.coverFileName(files[1].getAbsolutePath())));

        MainActivity home = home();
        titles(home.getWindow().getDecorView(), 3);
        AbsListView list = home.findViewById(R.id.grid);
        Bitmap placeholder = cover(list, 1);
        assertNotNull(placeholder);
        // Compares references, not contents: placeholder rows must reuse the same Bitmap instance.
        assertTrue(placeholder == cover(list, 2));
        assertNotSame(placeholder, cover(list, 0));
        View row = (View) list.getAdapter().getView(0, null, list).findViewById(R.id.thumbnail).getParent();
        assertTrue(written.getWidth() <= row.getLayoutParams().width && written.getHeight() <= row.getLayoutParams().height);
    }
}
