/*
 * Saves the tapped row's text as the "tool" string in MyPrefsFile, confirms the choice with a
 * short toast, then opens MainActivity. It writes through the activity's own preferences and
 * preferencesEditor fields and replaces what they held.
 */
package com.renmeria.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

class BookmarkItemClickListener implements AdapterView.OnItemClickListener
{

	final BookmarkedActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cast depends on each row being the single TextView that BookmarkAdapter inflates.
		TextView textView = (TextView) view;
		String tool = textView.getText().toString();
		activity.preferences = activity.getApplicationContext()
				.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
		Log.e("Value of Tools ",
				activity.preferences.getString("tool", "abc"));
		activity.preferencesEditor = activity.preferences.edit();
		activity.preferencesEditor.putString("tool", tool);
		activity.preferencesEditor.commit();
		// The value is read back after commit, so the toast shows what was stored.
		tool = activity.preferences.getString("tool", "abc");
		int duration = Toast.LENGTH_SHORT;

		Toast toast = Toast.makeText(activity.getBaseContext(),
				"Landing Page set as  " + tool, duration);
		toast.show();
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		
	}

	BookmarkItemClickListener(BookmarkedActivity activity) {
		this.activity = activity;
	}

}
