/*
 * Receives grid taps: the tapped cell's root view and the AppItem bound to that cell.
 */
package com.renmeria.videoplayer;

import android.view.View;

public interface OnAppClickListener {
	public void onAppClick(View rootView, AppItem item);
}
