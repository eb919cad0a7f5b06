package com.renmeria.videoplayer;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.e.d_2;
import android.widget.ImageView;

import com.b.a.m;

/**
 * Builds a palette from the loaded detail image and passes it on through PaletteListener.
 */
class PaletteLoadCallback implements m {

	final DetailActivity detailActivity;
	final ImageView imageView;

	PaletteLoadCallback(DetailActivity detailActivity,ImageView imageView){
		this.detailActivity = detailActivity;
		this.imageView = imageView;
	}
	@Override
	public void a() {
		// The cast requires the ImageView to hold a BitmapDrawable once loading completes.
		d_2.a(((BitmapDrawable) imageView.getDrawable()).getBitmap())
		.a(new PaletteListener(this));
	}
	@Override
	public void b() {
	}

}
