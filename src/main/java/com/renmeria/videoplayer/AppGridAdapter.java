/*
 * Adapts a list of AppItem objects to a RecyclerView grid. onCreateViewHolder hands off to
 * createAppViewHolder, which inflates item_recycler and makes this adapter the click listener of
 * every cell. onBindViewHolder hands off to bindItem, which fills the cell and stores its item as
 * the view tag. onClick reads that tag back and forwards view and item to the OnAppClickListener,
 * so setClickListener must be called before the first tap.
 */
package com.renmeria.videoplayer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.music.videoplayer.R;

import java.util.List;

public class AppGridAdapter extends RecyclerView.Adapter
		implements View.OnClickListener{
	
	private OnAppClickListener clickListener;
	private List<AppItem> items;
	
	public AppGridAdapter(List<AppItem> items) {
		this.items = items;
	}

	public void setClickListener(OnAppClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public AppViewHolder createAppViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_recycler, parent, false);
		view.setOnClickListener(this);
		return new AppViewHolder(view);
	}

	public void bindItem(AppViewHolder holder, int position) {
		AppItem item = items.get(position);
		holder.titleView.setText(item.getTitle());
		// Clearing the bitmap first stops a recycled cell from showing its previous icon while
		// Picasso loads the new one.
		holder.iconView.setImageBitmap(null);
		Picasso.with(holder.iconView.getContext()).load(item.getImage()).into(holder.iconView);
		// The tag is how onClick finds which item a tapped cell shows.
		holder.itemView.setTag(item);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onClick(View v) {
		clickListener.onAppClick(v, (AppItem) v.getTag());
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((AppViewHolder)holder, position);
		
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createAppViewHolder(parent, viewType);
	}
}
