/*
 * onStartCommand hands run to a new thread and returns at once. run walks the media store's video
 * paths, takes a cover key for each from CoverCache, and uses grabFrame and writeCover for every
 * video still without a cover file. Both helpers swallow their failures, so one bad video never
 * ends the pass.
 */
package com.video.player.service;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.IBinder;
import android.provider.MediaStore.Video;

import com.music.videoplayer.MusicStartApplication;
import com.video.player.helper.CoverCache;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Makes the covers that CoverCache shows, off the main thread: a PNG thumbnail, the size of a list
 * row's cover, for each external video whose cover file is missing. A video that gives no frame is
 * put into the placeholder covers, so it shows the placeholder. Stops itself when done.
 */
public class SetupService extends Service implements Runnable {

    /** The list row's cover (row_video.xml), in dp. */
    private static final int COVER_WIDTH = 112, COVER_HEIGHT = 63;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(this).start();
        // Not sticky: a process killed mid-pass is not restarted, and the next start runs the
        // whole pass again, skipping finished covers.
        return START_NOT_STICKY;
    }

    @Override
    public void run() {
        CoverCache coverCache = MusicStartApplication.getInstance().getCoverCache();
        // Converts dp to pixels: at density 2.0 the cover is 224 by 126 pixels.
        float density = getResources().getDisplayMetrics().density;
        Cursor cursor = getContentResolver().query(Video.Media.EXTERNAL_CONTENT_URI, new String[] { Video.Media.DATA }, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) continue;
                String key = CoverCache.coverFileName(path);
                File coverFile = coverCache.coverFile(key);
                // Existing covers are skipped, so repeated starts only handle videos still missing
                // one.
                if (coverFile.exists()) continue;
                Bitmap bitmap = grabFrame(path);
                if (bitmap == null) {
                    // The same key that names the cover file indexes the placeholder map.
                    coverCache.getPlaceholderCovers().put(key, path);
                } else {
                    // OPTIONS_RECYCLE_INPUT frees the full-size frame once the thumbnail is made.
                    writeCover(ThumbnailUtils.extractThumbnail(bitmap, Math.round(COVER_WIDTH * density),
                            Math.round(COVER_HEIGHT * density), ThumbnailUtils.OPTIONS_RECYCLE_INPUT), coverFile);
                }
            }
            cursor.close();
        }
        stopSelf();
    }

    private static Bitmap grabFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                // Release runs on every path, whether or not a frame was returned.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void writeCover(Bitmap bitmap, File coverFile) {
        try {
            FileOutputStream out = new FileOutputStream(coverFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A half-written file is removed, so the next pass finds no cover and tries again.
            coverFile.delete();
        }
    }
}
