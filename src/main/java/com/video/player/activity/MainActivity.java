/*
 * Main menu screen, shown only when read and write storage permission are both granted. Otherwise
 * it asks for them and, on a grant, starts a fresh copy of itself. All six toolbar images share
 * one MainMenuClickListener. onCreate reopens the stored page by calling performClick on the
 * matching button, so restoring a page and tapping one take the same path. It also starts
 * SetupService and shows an ad through AdActivity. On destroy it may load an interstitial.
 */
package com.video.player.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.brirelix.radio.utility.PermissionUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.music.videoplayer.R;
import com.renmeria.RandomNumberGenerator;
import com.video.player.helper.AppUtils;
import com.video.player.model.PrefKeys;
import com.video.player.service.SetupService;

public class MainActivity extends AdActivity {
    /**
     * Both permissions go out in one request with code 1, and onRequestPermissionsResult matches
     * that code.
     */
    private static String[] permissions = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void requestStoragePermissions() {
        ActivityCompat.requestPermissions(this, permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // A granted result for request code 1 starts a new MainActivity, which sets the screen up.
        // Either way this blank one finishes, so a refusal does not ask again and again.
        if (requestCode == 1) {
            Log.e("Permission Granted", "True");
            if (PermissionUtils.allGranted(grantResults)) startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            Log.e("Permission Granted", "False");
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    ImageView lastViewButton;
    private ImageView settingsButton;
    ImageView searchButton;
    ImageView categoriesButton;
    ImageView videoButton;
    ImageView favoriteButton;
    private ImageView logoView;
    /**
     * The view id read from preferences under PrefKeys.lastOpenPageKey, or R.id.videoButton when
     * nothing is stored yet.
     */
    int selectedButton;
    /**
     * One listener instance, built with this activity, is set on the last-view, settings, search,
     * categories, video and favorite images.
     */
    protected View.OnClickListener buttonClickListener = new MainMenuClickListener(this);

    private boolean isFirstRun = true;
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both checks must pass. If either permission is missing, no layout is set and the screen
        // stays blank until the permission result arrives.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setContentView(R.layout.activity_main_video);
            Toolbar toolbar = (Toolbar) findViewById (R.id.toolbar);
            setSupportActionBar(toolbar);

            // This works because setSupportActionBar was just called with the toolbar, so the
            // action bar here is that toolbar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Video Player");

            startService(new Intent(this, SetupService.class));
            lastViewButton = (ImageView) findViewById(R.id.lastViewButton);
            lastViewButton.setOnClickListener(buttonClickListener);
            settingsButton = (ImageView) findViewById(R.id.settingsButton);
            settingsButton.setOnClickListener(buttonClickListener);
            logoView = (ImageView) findViewById(R.id.logo);
            searchButton = (ImageView) findViewById(R.id.searchButton);
            searchButton.setOnClickListener(buttonClickListener);
            categoriesButton = (ImageView) findViewById(R.id.categoriesButton);
            categoriesButton.setOnClickListener(buttonClickListener);
            videoButton = (ImageView) findViewById(R.id.videoButton);
            videoButton.setOnClickListener(buttonClickListener);
            favoriteButton = (ImageView) findViewById(R.id.favoriteButton);
            favoriteButton.setOnClickListener(buttonClickListener);
            // reopen the page that was shown last
            selectedButton = AppUtils.getDefaultInt(MainActivity.this, PrefKeys.lastOpenPageKey, R.id.videoButton);
            // A stored id that is not one of these five, for example R.id.settingsButton, falls to
            // the default and opens the search page.
            switch (selectedButton) {
                case R.id.searchButton:
                    // performClick runs the shared listener exactly as a real tap would.
                    searchButton.performClick();
                    break;
                case R.id.favoriteButton:
                    favoriteButton.performClick();
                    break;
                case R.id.videoButton:
                    videoButton.performClick();
                    break;
                case R.id.categoriesButton:
                    categoriesButton.performClick();
                    break;
                case R.id.lastViewButton:
                    lastViewButton.performClick();
                    break;
                default:
                    searchButton.performClick();
                    break;
            }
            showAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", true);
        } else {
            requestStoragePermissions();
        }
    }

    @Override
    public void onBackPressed() {
        // Passing null removes every callback and message still queued on this handler, so none of
        // them runs after the user backs out.
        handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }

    /**
     * Kept in a field so that the ad created in onDestroy stays referenced by this object after
     * the method returns.
     */
    InterstitialAd interstitialAd;

    @Override
    protected void onDestroy() {

        // Loads an interstitial only when nextTwoDigit() is a multiple of 3. The result of the
        // load goes to MainAdListener. The ad gets the application context, not this activity,
        // which is gone by the time it shows.
        if (new RandomNumberGenerator().nextTwoDigit() % 3 == 0) {
            Log.e("if onDestroy()", "loading ad");
            interstitialAd = new InterstitialAd(getApplicationContext());
            interstitialAd.setAdUnitId(getResources().getString(R.string.music_ad_intertitial));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new MainAdListener(MainActivity.this));
        } else {
            Log.e("else onDestroy()", "not loading ad");
        }
        // The superclass call comes last, after the ad may have been started.
        super.onDestroy();
    }
}
