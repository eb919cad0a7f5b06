/*
 * Holds one grid cell's icon and title views, looked up once by id when the cell is created so
 * that binding does not search the view tree again.
 */
package com.renmeria.videoplayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.videoplayer.R;

public class AppViewHolder extends RecyclerView.ViewHolder {

	public ImageView iconView;
	public TextView titleView;

	public AppViewHolder(View root) {
		super(root);
		iconView = (ImageView) root.findViewById(R.id.image);
		titleView = (TextView) root.findViewById(R.id.text);
	}

}
