package com.video.player.model;

/**
 * Keys of the values the video section keeps in the default preferences.
 */
public class PrefKeys {

    /** The id of the page button that was selected last on the video home. */
    public static final String lastOpenPageKey = "last_open_page";
}
