/*
 * Selects which icon SpinnerAdapter shows beside its entries.
 */
package com.video.player.adapter;

public enum ViewMode {
    FAVORITE,
    FOLDERS,
    VIDEOS
}
