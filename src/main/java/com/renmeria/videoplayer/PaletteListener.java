package com.renmeria.videoplayer;

import android.support.v7.e.d_2;
import android.support.v7.e.i;

/**
 * Forwards the finished palette to the owning DetailActivity's applyPalette.
 */
class PaletteListener implements i{
	final PaletteLoadCallback callback;
	PaletteListener(PaletteLoadCallback ptlc){
		this.callback = ptlc;
	}
	@Override
	public void a(d_2 palette) {
		callback.detailActivity.applyPalette(palette);
	}

}
