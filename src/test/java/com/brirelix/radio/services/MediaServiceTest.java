/*
 * Checks that creating MediaService plays the station PlaylistManager marks as current and sends
 * one local radio_status broadcast, and that it sends none when no station is current. statuses
 * counts broadcasts from a receiver on the LocalBroadcastManager that reset() renewed. Receivers
 * from other tests therefore cannot raise the count.
 */
package com.brirelix.radio.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.brirelix.radio.RadioTestSupport;
import com.brirelix.radio.model.Radio;
import com.brirelix.radio.playlist.PlaylistManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaServiceTest {

    /**
     * Raised by every radio_status broadcast delivered on the main looper, and read after each
     * idle.
     */
    private int statuses;

    @Before
    public void setUp() throws Exception {
        RadioTestSupport.reset();
    }

    @Test
    public void playsTheCurrentStationAndAnnouncesItsStatusButNothingWithoutOne() {
        // With two stations and index 1 current, the service must open the second station's
        // stream. Its media info is registered next with a 1000 ms duration and no preparation
        // delay.
        PlaylistManager.getInstance().setRadios(new ArrayList<>(Arrays.asList(
                new Radio(1, "Alpha", "Jazz", "Basel", "Switzerland", "https://alpha.example.org/live"),
                new Radio(2, "Beta", "Pop", "Paris", "France", "https://beta.example.org/live"))));
        PlaylistManager.getInstance().setCurrentIndex(1);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://beta.example.org/live"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses++;
            }
        }, new IntentFilter("radio_status"));

        // Creating the service starts playback, and idling delivers the broadcast, so the count
        // goes from 0 to 1.
        Robolectric.buildService(MediaService.class).create();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, statuses);

        // The first stream is made playable too, so a fallback to index 0 would prepare and
        // announce it. The count staying at 1 shows that nothing plays without a current station.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://alpha.example.org/live"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        PlaylistManager.getInstance().clearCurrent();
        Robolectric.buildService(MediaService.class).create();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, statuses);
    }
}
