/*
 * Handles the three media control actions by restarting the playback service around a playlist
 * change. Each broadcast first stops MediaService. Previous and next then move the playlist
 * selection, start the service again and show the new station's name in the notification. Stop
 * leaves the service down.
 */
package com.brirelix.radio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brirelix.radio.playlist.PlaylistManager;
import com.brirelix.radio.services.MediaService;

public class MediaControlReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        // Stopping first means the service is created anew on start, and its onCreate then plays
        // the newly selected station.
        context.stopService(new Intent(context, MediaService.class));

        if (action.equalsIgnoreCase("com.codelab.radio.ACTION_PREVIOUS"))
        {
            PlaylistManager.getInstance().selectPrevious();
            context.startService(new Intent(context, MediaService.class));
            PlaybackNotification
                    .getInstance(context)
                    .update(PlaylistManager.getInstance().getCurrent().getName());
        }
        else if (action.equalsIgnoreCase("com.codelab.radio.ACTION_STOP"))
        {
            // Stop hides the notification, clears the selection and leaves the service stopped.
            new PlaybackNotification(context).hide();

            PlaylistManager.getInstance().clearCurrent();
        }
        else if (action.equalsIgnoreCase("com.codelab.radio.ACTION_NEXT"))
        {
            PlaylistManager.getInstance().selectNext();
            context.startService(new Intent(context, MediaService.class));
            PlaybackNotification
                    .getInstance(context)
                    .update(PlaylistManager.getInstance().getCurrent().getName());
        }
    }
}
