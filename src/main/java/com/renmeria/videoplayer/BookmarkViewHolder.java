/*
 * Caches a bookmark row's TextView as that row's view tag, so recycled rows skip the lookup.
 */
package com.renmeria.videoplayer;

import android.widget.TextView;

class BookmarkViewHolder {
	final BookmarkedActivity activity;
	TextView titleView;

	BookmarkViewHolder(BookmarkedActivity activity) {
		this.activity = activity;
	}
}
