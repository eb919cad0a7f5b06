/*
 * Feeds BookmarkedActivity's appNames list to a ListView. It reads the activity's field on every
 * call, so the count and rows follow the list as it stands. getView inflates a platform
 * single-text row only when no view is recycled. It caches that row's TextView in a
 * BookmarkViewHolder tag, then sets the name at 25 dp.
 */
package com.renmeria.videoplayer;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class BookmarkAdapter extends BaseAdapter {
	final BookmarkedActivity activity;
	private LayoutInflater inflater;

	public BookmarkAdapter(BookmarkedActivity activity) {
		this.activity = activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return activity.appNames.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.appNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(
					android.R.layout.simple_expandable_list_item_1, null);
			BookmarkViewHolder holder = new BookmarkViewHolder(activity);
			holder.titleView = (TextView) convertView
					.findViewById(android.R.id.text1);
			convertView.setTag(holder);
		}
		// New rows and recycled rows both carry a holder tag by this point.
		BookmarkViewHolder holder = (BookmarkViewHolder) convertView.getTag();

		Log.e("MainActivity", Integer.toString(position));
		String app = activity.appNames.get(position);
		holder.titleView.setText(app);
		holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);

		Log.e("MainActivity", app);

		return convertView;
	}
}
