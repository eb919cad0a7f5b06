/*
 * Plays the playlist's current station as a started, unbound service. onCreate registers
 * MediaControlReceiver for the next, previous and stop actions. It then builds an AudioStreamer
 * for the current station's URL, with the service as its completion callback. onDestroy
 * unregisters the receiver and releases the streamer. The station is chosen only at creation, so
 * switching stations means stopping and starting the service, which is what the receiver does.
 */
package com.brirelix.radio.services;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.brirelix.radio.audio.AudioStreamer;
import com.brirelix.radio.callback.CompletionCallback;
import com.brirelix.radio.playlist.PlaylistManager;
import com.brirelix.radio.model.Radio;
import com.brirelix.radio.receiver.MediaControlReceiver;

public class MediaService extends Service implements CompletionCallback {


    private AudioStreamer player;

    private MediaControlReceiver receiver;

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // START_STICKY asks the system to recreate the service if it is killed; onCreate then
        // starts playback again for whatever station is current.
        return Service.START_STICKY;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        registerControlReceiver();
        startPlayback();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        unregisterControlReceiver();
        stopPlayback();
    }

    @Override
    public void onComplete()
    {
        // Completion is reported to the rest of the app as a local "radio_status" broadcast.
        broadcastStatus();
    }

    private void startPlayback()
    {
        stopPlayback();

        // With no current station, no streamer is created and the service runs without playing.
        if (PlaylistManager.getInstance().hasCurrent())
        {
            Radio radio = PlaylistManager.getInstance().getCurrent();
            Log.e("MediaService", "Currently playing: " + radio.getName());
            String url = radio.getUrl();
            player = new AudioStreamer(url);
            player.setListener(this);
        }
    }

    private void stopPlayback()
    {
        if (player != null)
        {
            player.release();
        }
    }

    private void registerControlReceiver()
    {
        receiver = new MediaControlReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addAction("com.codelab.radio.ACTION_NEXT");
        filter.addAction("com.codelab.radio.ACTION_PREVIOUS");
        filter.addAction("com.codelab.radio.ACTION_STOP");
        registerReceiver(receiver, filter);
    }

    private void unregisterControlReceiver()
    {
        if (receiver != null)
        {
            unregisterReceiver(receiver);
        }
    }

    private void broadcastStatus()
    {
        Intent intent = new Intent();
        intent.setAction("radio_status");
        LocalBroadcastManager
                .getInstance(this)
                .sendBroadcast(intent);
    }
}
