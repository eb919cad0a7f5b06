/*
 * Holds a title and a drawable resource id for one home-grid tile; both are set only in the
 * constructor.
 */
package com.renmeria.videoplayer;

/**
 * One tile of the home grid: its title and the drawable shown for it.
 */
public class AppItem {

	private final String title;
	private final int image;

	public AppItem(String title, int image) {
		this.title = title;
		this.image = image;
	}

	public String getTitle() {
		return title;
	}

	public int getImage() {
		return image;
	}
}
