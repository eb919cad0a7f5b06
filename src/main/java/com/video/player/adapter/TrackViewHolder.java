/*
 * Caches a draggable row's title and thumbnail views for view recycling.
 */
package com.video.player.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TrackViewHolder {
    TextView title;
    ImageView thumbnail;
}
