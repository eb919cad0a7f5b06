/*
 * Drives the menu of MainActivity. Each button click builds the matching browse fragment, paints
 * that button's icon in its active colour and the other four gray, and stores the clicked id as
 * selectedButton and in preferences under lastOpenPageKey. It then swaps the fragment into the
 * main container. The settings button instead launches SettingsActivity and returns early, so it
 * never becomes the selected page or gets saved.
 */
package com.video.player.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.music.videoplayer.R;
import com.video.player.app.SettingsActivity;
import com.video.player.browse.AllVideosFragment;
import com.video.player.browse.BaseBrowseFragment;
import com.video.player.browse.CategoriesFragment;
import com.video.player.browse.FavoriteFragment;
import com.video.player.browse.LastViewedFragment;
import com.video.player.browse.SearchFragment;
import com.video.player.helper.AppUtils;
import com.video.player.model.PrefKeys;

class MainMenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Stays null for any id not listed below; replaceFragment ignores null, but selectedButton
        // and the preference are still updated with that id.
        BaseBrowseFragment fragment = null;

        switch (v.getId()) {

            // Each case sets all five tab icons, not just the clicked one, so the previous
            // highlight is cleared without tracking which tab was active.
            case R.id.searchButton:
                fragment = new SearchFragment();
                activity.lastViewButton.setImageResource(R.drawable.ic_menu_watch);
                activity.searchButton.setImageResource(R.drawable.ic_search_blue);
                activity.favoriteButton.setImageResource(R.drawable.ic_favorite_gray);
                activity.categoriesButton.setImageResource(R.drawable.ic_cat_gray);
                activity.videoButton.setImageResource(R.drawable.ic_video_gray);
                break;
            case R.id.favoriteButton:
                fragment = new FavoriteFragment();
                activity.lastViewButton.setImageResource(R.drawable.ic_menu_watch);
                activity.searchButton.setImageResource(R.drawable.ic_search_gray);
                activity.favoriteButton.setImageResource(R.drawable.ic_favorite_blue);
                activity.categoriesButton.setImageResource(R.drawable.ic_cat_gray);
                activity.videoButton.setImageResource(R.drawable.ic_video_gray);
                break;
            // videoButton opens AllVideosFragment, while categoriesButton opens
            // CategoriesFragment.
            case R.id.videoButton:
                fragment = new AllVideosFragment();
                activity.lastViewButton.setImageResource(R.drawable.ic_menu_watch);
                activity.categoriesButton.setImageResource(R.drawable.ic_cat_gray);
                activity.searchButton.setImageResource(R.drawable.ic_search_gray);
                activity.favoriteButton.setImageResource(R.drawable.ic_favorite_gray);
                activity.videoButton.setImageResource(R.drawable.ic_video_blue);
                break;
            case R.id.categoriesButton:
                fragment = new CategoriesFragment();
                activity.lastViewButton.setImageResource(R.drawable.ic_menu_watch);
                activity.categoriesButton.setImageResource(R.drawable.ic_cat_blue);
                activity.searchButton.setImageResource(R.drawable.ic_search_gray);
                activity.favoriteButton.setImageResource(R.drawable.ic_favorite_gray);
                activity.videoButton.setImageResource(R.drawable.ic_video_gray);
                break;
            case R.id.lastViewButton:
                fragment = new LastViewedFragment();
                // The watch icon has an active variant rather than a blue one; the other cases
                // reset it to ic_menu_watch.
                activity.lastViewButton.setImageResource(R.drawable.ic_menu_watch_active);
                activity.searchButton.setImageResource(R.drawable.ic_search_gray);
                activity.favoriteButton.setImageResource(R.drawable.ic_favorite_gray);
                activity.categoriesButton.setImageResource(R.drawable.ic_cat_gray);
                activity.videoButton.setImageResource(R.drawable.ic_video_gray);
                break;
            // Returns before the selection is recorded, so the highlighted tab and the saved page
            // stay as they were.
            case R.id.settingsButton:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                return;
        }

        // Stored as the raw view id: a favoriteButton click saves R.id.favoriteButton under
        // lastOpenPageKey, so the stored value matches only the same resource ids.
        activity.selectedButton = v.getId();

        AppUtils.saveDefaultInt(activity, PrefKeys.lastOpenPageKey, activity.selectedButton);

        Log.i("onClick ", "menu");

        // Called last, so the icons and stored selection are already updated when the new fragment
        // is committed.
        activity.replaceFragment(fragment);

    }

}
