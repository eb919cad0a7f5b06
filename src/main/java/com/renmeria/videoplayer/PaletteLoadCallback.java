/*
 * After Picasso places the image, this builds a Palette from its bitmap in the background and
 * passes the result through PaletteListener to DetailActivity. A failed load runs nothing here.
 */
package com.renmeria.videoplayer;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.graphics.Palette;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

class PaletteLoadCallback implements Callback {

	final DetailActivity detailActivity;
	final ImageView imageView;

	PaletteLoadCallback(DetailActivity detailActivity,ImageView imageView){
		this.detailActivity = detailActivity;
		this.imageView = imageView;
	}
	@Override
	public void onSuccess() {
		// Picasso's drawable extends BitmapDrawable, so this cast yields the loaded bitmap.
		Palette.from(((BitmapDrawable) imageView.getDrawable()).getBitmap())
		.generate(new PaletteListener(this));
	}
	@Override
	public void onError() {
	}

}
