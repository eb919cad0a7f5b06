/*
 * Caches one track-list row's title, thumbnail and play-icon views for reuse.
 */
package com.video.player.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TrackRowHolder {
    TextView title;
    ImageView thumbnail;
    ImageView playIcon;
}
