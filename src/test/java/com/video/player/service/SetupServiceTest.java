package com.video.player.service;

import android.graphics.*;
import android.graphics.drawable.*;
import android.widget.*;
import com.music.videoplayer.*;
import com.video.player.activity.*;
import com.video.player.helper.*;
import java.io.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static com.video.player.VideoFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SetupServiceTest {

    private static Bitmap cover(AbsListView list, int row) throws InterruptedException {
        ImageView image = list.getAdapter().getView(row, null, list).findViewById(R.id.thumbnail);
        waitFor(() -> image.getDrawable() != null);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void aVideoWithAFrameShowsItsCoverTheOthersThePlaceholder() throws Exception {
        File[] files = videos();
        ShadowMediaMetadataRetriever.addFrame(files[0].getAbsolutePath(), 1, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888));
        SetupService service = Robolectric.buildService(SetupService.class).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        CoverCache covers = MusicStartApplication.getInstance().getCoverCache();
        assertTrue(covers.coverFile(CoverCache.coverFileName(files[0].getAbsolutePath())).length() > 0);
        assertFalse(covers.coverFile(CoverCache.coverFileName(files[1].getAbsolutePath())).exists());
        assertTrue(covers.getLoadedCovers().containsKey(CoverCache.coverFileName(files[1].getAbsolutePath())));

        MainActivity home = home();
        titles(home.getWindow().getDecorView(), 3);
        AbsListView list = home.findViewById(R.id.grid);
        Bitmap placeholder = cover(list, 1);
        assertNotNull(placeholder);
        assertTrue(placeholder == cover(list, 2));
        assertNotSame(placeholder, cover(list, 0));
    }
}
