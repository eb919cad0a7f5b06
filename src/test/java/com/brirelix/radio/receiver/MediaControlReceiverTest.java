/*
 * Starts playback from the radio home, then fires the notification's own action PendingIntents.
 * Next must move to the second station. Stop must clear the notification, stop the service and
 * drop the current station. Notifications are read through the shadow NotificationManager, and
 * title() reads their title extra.
 */
package com.brirelix.radio.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.brirelix.radio.RadioTestSupport;
import com.brirelix.radio.activity.MainActivity;
import com.brirelix.radio.playlist.PlaylistManager;
import com.brirelix.radio.services.MediaService;
import com.music.videoplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaControlReceiverTest {

    @Before
    public void setUp() throws Exception {
        RadioTestSupport.reset();
    }

    @Test
    public void notificationNamesTheStationAndItsNextAndStopActionsWork() throws Exception {
        MainActivity home = RadioTestSupport.startHome();
        home.findViewById(R.id.fab).performClick();
        Robolectric.buildService(MediaService.class).create();
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // The first posted notification is taken as the playing one, and its title is the first
        // station.
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("Groove Salad", title(shown));

        // The action at index 2 acts as next. Sending it and idling moves PlaylistManager to index
        // 1 and retitles the notification with the second station.
        shown.actions[2].actionIntent.send();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, PlaylistManager.getInstance().getCurrentIndex());
        // The list is read again so the title comes from the notification as it is now.
        assertEquals("Radio Paradise", title(notifications.getAllNotifications().get(0)));

        // The action at index 1 stops playback. The actions come from the notification read before
        // next, so the indexes must stay the same across updates.
        shown.actions[1].actionIntent.send();
        shadowOf(getMainLooper()).idle();
        assertTrue(notifications.getAllNotifications().isEmpty());
        assertEquals(MediaService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertFalse(PlaylistManager.getInstance().hasCurrent());
    }

    private static String title(Notification notification) {
        // String.valueOf turns a missing title into the text null instead of throwing.
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }
}
