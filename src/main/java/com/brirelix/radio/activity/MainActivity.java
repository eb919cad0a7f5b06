/*
 * Drives the radio home screen. onCreate wires the buttons, the ad views and a local receiver for
 * "radio_status", then starts RadioDataLoadTask. Its onResult stores the stations in the shared
 * PlaylistManager and builds one pager page per station. Whether the playlist has a current
 * station decides everything else: with one, the play button shows stop, previous and next are
 * broadcast to the playback side, and the pager follows the current index. play sets the current
 * index from the shown page before it starts MediaService; stop and station changes go out as
 * app-wide broadcasts.
 */
package com.brirelix.radio.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.music.videoplayer.R;
import com.brirelix.radio.adapter.RadioPagerAdapter;
import com.brirelix.radio.ads.AdManager;
import com.brirelix.radio.callback.ResultCallback;
import com.brirelix.radio.loader.RadioDataLoadTask;
import com.brirelix.radio.model.Radio;
import com.brirelix.radio.playlist.PlaylistManager;
import com.brirelix.radio.receiver.PlaybackNotification;
import com.brirelix.radio.services.MediaService;
import com.brirelix.radio.utility.PermissionUtils;
import com.brirelix.radio.utility.RadioUtils;

import java.util.ArrayList;

/**
 * The radio home: one page per station, play and stop, previous and next, the station list and
 * recording. While a station plays, the playlist's current station is the one playing.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, ResultCallback {

    /**
     * Request codes that tell apart the station list's result and the recording permission answer;
     * each is checked in only one callback.
     */
    private static final int LIST_REQUEST = 1;
    private static final int RECORD_PERMISSIONS_REQUEST = 2;

    /**
     * Root view the snackbars attach to.
     */
    private View coordinator;
    private ViewPager pager;
    private FloatingActionButton playButton;
    private InterstitialAd interstitial;
    private RadioStatusReceiver statusReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_main);

        coordinator = findViewById(R.id.radio_coordinator);
        pager = (ViewPager) findViewById(R.id.radio_pager);
        playButton = (FloatingActionButton) findViewById(R.id.fab);
        playButton.setOnClickListener(this);
        findViewById(R.id.prevButton).setOnClickListener(this);
        findViewById(R.id.nextButton).setOnClickListener(this);
        findViewById(R.id.radio_list_button).setOnClickListener(this);
        findViewById(R.id.radio_record_button).setOnClickListener(this);

        setupBanner();
        interstitial = AdManager.getInstance(this).newInterstitial();

        // Registered through LocalBroadcastManager, so only "radio_status" broadcasts sent inside
        // this process reach it; onDestroy unregisters this same instance.
        statusReceiver = new RadioStatusReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, new IntentFilter("radio_status"));

        RadioUtils.showNoInternetSnackbar(coordinator, this);

        // Stations load in RadioDataLoadTask and come back through onResult, which is where the
        // pager first gets an adapter; until then the pager shows no pages.
        RadioDataLoadTask task = new RadioDataLoadTask(this);
        task.setListener(this);
        task.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A notification action may have stopped the radio meanwhile.
        showPlayState();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The interstitial shows only once it has finished loading; super runs either way, so the
        // activity closes whether or not an ad appears.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        super.onBackPressed();
    }

    /**
     * The stations the playlist holds; they outlive the activity, so pages restored after a turn
     * of the phone show theirs before RadioDataLoadTask delivers again.
     */
    public ArrayList<Radio> getRadioList() {
        return PlaylistManager.getInstance().getRadios();
    }

    /**
     * Receives the stations from RadioDataLoadTask.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onResult(Object result) {
        // The cast relies on RadioDataLoadTask delivering an ArrayList of Radio. The list becomes
        // the playlist's stations before the adapter is sized from it, so page i stands for
        // playlist station i.
        ArrayList<Radio> radios = (ArrayList<Radio>) result;
        PlaylistManager.getInstance().setRadios(radios);
        pager.setAdapter(new RadioPagerAdapter(getSupportFragmentManager(), radios.size()));
        // Moves the pager to the playing station, if any, so a recreated screen opens on that
        // station rather than on the first page.
        showCurrentPage();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                // A current station means something is playing, so the button acts as stop, and
                // its icon switches at once without waiting for any status broadcast.
                if (PlaylistManager.getInstance().hasCurrent()) {
                    sendBroadcast(new Intent("com.codelab.radio.ACTION_STOP"));
                    playButton.setImageResource(R.drawable.radio_ic_play);
                } else {
                    play();
                }
                break;
            case R.id.prevButton:
                // The offsets -1 and 1 are used only when nothing plays, to turn the page here.
                step("com.codelab.radio.ACTION_PREVIOUS", -1);
                break;
            case R.id.nextButton:
                step("com.codelab.radio.ACTION_NEXT", 1);
                break;
            case R.id.radio_list_button:
                startActivityForResult(new Intent(this, RadioListActivity.class), LIST_REQUEST);
                break;
            case R.id.radio_record_button:
                // A true result means the permissions are already held. Otherwise the record
                // screen opens later from onRequestPermissionsResult, and only if every permission
                // is granted.
                if (PermissionUtils.requestPermissions(this, PermissionUtils.storageAndAudioPermissions, RECORD_PERMISSIONS_REQUEST)) {
                    startActivity(new Intent(this, RecordActivity.class));
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a full grant opens the recorder; any refusal leaves the user on this screen with no
        // message.
        if (requestCode == RECORD_PERMISSIONS_REQUEST && PermissionUtils.allGranted(grantResults)) {
            startActivity(new Intent(this, RecordActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LIST_REQUEST && resultCode == RESULT_OK) {
            // -1 when the tapped station is not in the playlist.
            int position = data.getIntExtra("position", -1);
            // A valid position only moves the page; it does not start playback.
            if (position != -1) {
                pager.setCurrentItem(position);
            }
        }
    }

    /**
     * Called on "radio_status", once the current station's stream plays.
     */
    void onRadioStatus() {
        // Brings the pager and the button into line with the playlist, then the snackbar names the
        // playlist's current station.
        showCurrentPage();
        RadioUtils.showSnackbar(coordinator,
                getString(R.string.radio_now_playing, PlaylistManager.getInstance().getCurrent().getName()));
    }

    /**
     * Makes the shown page's station current and plays it.
     */
    private void play() {
        PlaylistManager playlist = PlaylistManager.getInstance();
        // With no stations loaded, play does nothing and the button keeps its play icon.
        if (playlist.getRadios().isEmpty()) {
            return;
        }

        // Page index and playlist index match because onResult sized the pager adapter from the
        // same list.
        playlist.setCurrentIndex(pager.getCurrentItem());
        // The service starts only after the current index is set, and the notification shows that
        // same station's name.
        startService(new Intent(this, MediaService.class));
        PlaybackNotification.getInstance(this).update(playlist.getCurrent().getName());
        playButton.setImageResource(R.drawable.radio_ic_stop);
    }

    /**
     * While playing, MediaControlReceiver changes station; otherwise the page turns, round the list.
     */
    private void step(String action, int offset) {
        int count = PlaylistManager.getInstance().getRadios().size();
        // While playing, the page is not moved here; it follows when onRadioStatus runs
        // showCurrentPage.
        if (PlaylistManager.getInstance().hasCurrent()) {
            sendBroadcast(new Intent(action));
        } else if (count > 0) {
            // Adding count before the modulo keeps the index non-negative. With 5 stations,
            // previous from page 0 gives (0 - 1 + 5) % 5 = 4, and next from page 4 gives (4 + 1 +
            // 5) % 5 = 0.
            pager.setCurrentItem((pager.getCurrentItem() + offset + count) % count);
        }
    }

    private void showCurrentPage() {
        showPlayState();
        if (PlaylistManager.getInstance().hasCurrent()) {
            pager.setCurrentItem(PlaylistManager.getInstance().getCurrentIndex());
        }
    }

    private void showPlayState() {
        // The icon depends only on the playlist: stop while a station is current, play otherwise.
        playButton.setImageResource(PlaylistManager.getInstance().hasCurrent()
                ? R.drawable.radio_ic_stop : R.drawable.radio_ic_play);
    }

    private void setupBanner() {
        // The banner is built in code with a smart size and the unit id from resources. It is
        // added to the radio_banner frame, then handed to AdManager to load.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getString(R.string.radio_banner_ad_unit_id));
        ((FrameLayout) findViewById(R.id.radio_banner)).addView(adView);
        AdManager.getInstance(this).loadBanner(adView);
    }
}
