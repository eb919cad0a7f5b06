/*
 * Lets code outside the package create a FolderLoader, using the same context for the loader and
 * for the query.
 */
package com.video.player.loader;

import android.content.Context;
import android.content.Loader;

import java.util.HashSet;

public class FolderLoaderFactory {

	public static Loader<HashSet<String>> createFolderLoader(final Context context) {
		return new FolderLoader(context, context);
	}
}
