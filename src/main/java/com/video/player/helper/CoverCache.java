package com.video.player.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.music.videoplayer.R;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shows video covers stored in the private "covers" directory. Keys present in the
 * map, and covers without a readable file, get a placeholder image instead.
 */
public class CoverCache {

	/**
	 * Static, so every instance shares these options. Each constructor sets the same values again.
	 */
	public static BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
	private Context context;
	private Bitmap placeholderBitmap;

	public CoverCache(Context context) {
		decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
		decodeOptions.inDither = false;
		placeholderCovers = new ConcurrentHashMap<String, Object>();
		this.context = context;
		this.placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.drop_shadow_image, decodeOptions);
		// getDir creates the private directory if it does not exist yet.
		coverDir = context.getDir("covers", Context.MODE_PRIVATE);
	}

	private File coverDir;

	private ConcurrentHashMap<String, Object> placeholderCovers;

	public ConcurrentHashMap<String, Object> getPlaceholderCovers() {
		return placeholderCovers;
	}

	public void loadCover(String trackPath, ImageView imageView) {
		final String key = coverFileName(trackPath);
		showCover(key, imageView);
	}

	public void showCover(String key, final ImageView imageView) {
		// Only the presence of the key matters here. The stored value is never read.
		if (placeholderCovers.containsKey(key)) {
			// set placeholder
			imageView.setImageBitmap(this.placeholderBitmap);
		} else {
			File coverFile = coverFile(key);

			// load the cover file if it can be read, else show the placeholder
			if (coverFile.exists() && coverFile.canRead()) {
				Picasso.with(context)
				.load("file:///" + coverFile.getAbsolutePath()).into(imageView);
			} else {
				imageView.setImageBitmap(this.placeholderBitmap);
			}
		}
	}

	/**
	 * The name depends only on the path's hashCode, so two paths with equal hashes share one file.
	 * For example, "a" hashes to 97 and gives "video_97.png". A negative hash yields a name such
	 * as "video_-5.png".
	 */
	public static String coverFileName(String path) {
		int hashCode = path.hashCode();
		return "video_" + hashCode + ".png";
	}

	public File coverFile(String key) {
		return new File(this.coverDir, key);
	}
}
