/*
 * Hands a finished Palette to the callback's DetailActivity. That activity colors its screen and
 * starts its postponed enter transition.
 */
package com.renmeria.videoplayer;

import android.support.v7.graphics.Palette;

class PaletteListener implements Palette.PaletteAsyncListener{
	final PaletteLoadCallback callback;
	PaletteListener(PaletteLoadCallback callback){
		this.callback = callback;
	}
	@Override
	public void onGenerated(Palette palette) {
		callback.detailActivity.applyPalette(palette);
	}

}
