/*
 * Keeps a single ongoing notification for radio playback under a fixed id, so each update replaces
 * the one shown and hide removes it. getInstance hands out one lazily made instance that keeps the
 * application context. Each of the notification's previous, stop and next buttons carries a
 * broadcast PendingIntent for its action string.
 */
package com.brirelix.radio.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.music.videoplayer.R;

/**
 * The playback notification: the station's name with previous, stop and next actions, whose
 * broadcasts MediaControlReceiver handles.
 */
public class PlaybackNotification {

    /**
     * Fixed id: notify with it replaces the shown notification, and cancel with it removes that
     * notification.
     */
    private static final int NOTIFICATION_ID = 7301;

    private static final String CHANNEL_ID = "radio_playback";

    /** The single shared instance. */
    private static PlaybackNotification instance;

    private Context context;

    public static PlaybackNotification getInstance(Context context) {
        // The first caller's context supplies the application context that is kept from then on;
        // later callers' contexts are not used.
        if (instance == null) {
            instance = new PlaybackNotification(context);
        }

        return instance;
    }

    public PlaybackNotification(Context context) {
        // Keeps the application context, so the static instance does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Shows the notification, or refreshes it when it is already shown.
     */
    public void update(String name) {
        // Channels exist only from Android O on. Creating a channel with an id that already exists
        // adds no second channel, so repeating the call on every update is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.radio_channel), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.radio_ic_notification)
                .setContentTitle(name)
                .setContentText(context.getString(R.string.radio_title))
                .setOngoing(true)
                .addAction(0, context.getString(R.string.radio_previous), action("com.codelab.radio.ACTION_PREVIOUS", 0))
                .addAction(0, context.getString(R.string.radio_stop), action("com.codelab.radio.ACTION_STOP", 1))
                .addAction(0, context.getString(R.string.radio_next), action("com.codelab.radio.ACTION_NEXT", 2));

        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Removes the notification.
     */
    public void hide() {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }

    private PendingIntent action(String action, int requestCode) {
        // Each of the three actions has its own request code and action string, so their
        // PendingIntents never replace one another. FLAG_UPDATE_CURRENT reuses a matching
        // PendingIntent and refreshes its extras.
        return PendingIntent.getBroadcast(context, requestCode, new Intent(action),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
