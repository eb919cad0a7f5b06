/*
 * Home screen: a two-column grid of four fixed AppItems plus a navigation drawer opened from the
 * toolbar's menu icon. The grid adapter is attached in onEnterAnimationComplete, a callback that
 * exists only from Lollipop on, so older devices attach it directly in onCreate. Tapping a cell
 * goes through onAppClick to DetailActivity.launchTarget. Drawer choices go to
 * DrawerItemSelectedListener. Back finishes this activity.
 */
package com.renmeria.videoplayer;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.music.videoplayer.R;
import com.music.videoplayer.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements OnAppClickListener {
	
	/**
	 * The static list is filled once per process and shared by every instance. Its order is the
	 * grid order, and its titles must match those checked in DetailActivity.launchTarget.
	 */
	private static List<AppItem> appItems = new ArrayList<AppItem>();

	static{
		appItems.add(new AppItem("Music Player", R.drawable.music_player_home));
		appItems.add(new AppItem("Video Player", R.drawable.video_home));
		appItems.add(new AppItem("Online FM Radio", R.drawable.radio_hom));
		appItems.add(new AppItem("Rate Us", R.drawable.rateushom));
	}
	private boolean paused=false;
	private RecyclerView recyclerView;
	private NavigationView navigationView;
	private DrawerLayout drawerLayout;
	private Toast toast = null;
	private View contentView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_home);
		Log.e("Main ActivitxyHome", "oncreate");
		// setupRecycler must run before either populateRecycler call. setupDrawer must run before
		// the header lookup below, since it assigns navigationView.
		setupRecycler();
		setupToolbar();
		setupDrawer();
		contentView = findViewById(R.id.content);
		View header =  navigationView.getHeaderView(0);
		ImageView avatar = (ImageView) header.findViewById(R.id.avatar);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)populateRecycler(recyclerView);
	}

	@Override
	public void onEnterAnimationComplete(){
		super.onEnterAnimationComplete();
		populateRecycler(recyclerView);
		// The layout animation is scheduled after the adapter is set, so the new cells animate in.
		recyclerView.scheduleLayoutAnimation();
	}

	private void setupRecycler(){
		recyclerView = (RecyclerView) findViewById(R.id.recycler);
		// With two columns, the four items fill two rows.
		recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
	}
	
	private void populateRecycler(RecyclerView recycler) {
		AppGridAdapter adapter = new AppGridAdapter(appItems);
		adapter.setClickListener(this);
		recycler.setAdapter(adapter);
	}

	private void setupToolbar(){
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		android.support.v7.app.ActionBar ab = getSupportActionBar();
		// getSupportActionBar can return null, so the menu icon is set only when a bar exists.
		if (ab != null) {
			ab.setHomeAsUpIndicator(R.drawable.ic_menu_black_24dp);
			ab.setDisplayHomeAsUpEnabled(true);
		}
	}
	
	private void setupDrawer(){
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		navigationView = (NavigationView) findViewById(R.id.navigation_view);
		navigationView.setNavigationItemSelectedListener(new DrawerItemSelectedListener(MainActivity.this));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret_val = false;
		switch (item.getItemId()) {
		// The home id is the up button, which shows the menu icon here, so it opens the drawer
		// from the start edge instead of navigating up.
		case android.R.id.home:
			
				drawerLayout.openDrawer(Gravity.START);
				ret_val = true;
			
			break;
		default:
			ret_val = super.onOptionsItemSelected(item);

		}
		return ret_val;
	}

	@Override
	public void onAppClick(View rootView, AppItem item) {
		// rootView is the tapped grid cell. Its image view becomes the shared element of the
		// launch transition.
		DetailActivity.launchTarget(this, rootView.findViewById(R.id.image), item);

	}

	@Override
	public void onBackPressed() {
		finish();
	}
	private void cancelToast() {
		if (toast != null) {
			toast.cancel();
		}
	}
	@Override
	public void onPause() {
		// Cancelling before the superclass pause keeps a toast from staying on screen after this
		// activity leaves.
		cancelToast();
		super.onPause();
	}
}
