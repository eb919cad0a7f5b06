/*
 * Follows the record button from the permission request, through a running recording, to three
 * endings: saved under a name, discarded, and a blank name that saves nothing. The same launch
 * intent builds three RecordActivity instances in turn. Each run creates the file at the
 * activity's filePath itself, so there is something to move or delete, and answer() drives the
 * save dialog.
 */
package com.brirelix.radio.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.widget.EditText;

import com.brirelix.radio.RadioTestSupport;
import com.brirelix.radio.audio.AudioRecorder;
import com.brirelix.radio.utility.PermissionUtils;
import com.brirelix.radio.utility.RadioUtils;
import com.music.videoplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.lang.reflect.Field;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    @Before
    public void setUp() throws Exception {
        RadioTestSupport.reset();
    }

    @Test
    public void recordAsksPermissionsCountsAndSavesOrDiscards() throws Exception {
        MainActivity home = RadioTestSupport.startHome();
        home.findViewById(R.id.radio_record_button).performClick();
        // Without the two permissions the click only asks for them, and the request also shows up
        // as a started activity with the request-permissions action.
        assertArrayEquals(PermissionUtils.storageAndAudioPermissions,
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());

        // With both permissions granted, the second click opens RecordActivity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        home.findViewById(R.id.radio_record_button).performClick();
        Intent record = shadowOf(home).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());

        RecordActivity saving = Robolectric.buildActivity(RecordActivity.class, record).setup().get();
        assertEquals("00:00:00", saving.timerView.getText().toString());
        // The timer runs on real time, so the loop sleeps 100 ms and runs posted work up to 50
        // times. That is about five seconds, and the loop stops as soon as elapsedSeconds leaves
        // zero.
        for (int i = 0; i < 50 && saving.elapsedSeconds == 0; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        // The timer text shows hours, minutes and seconds, so one elapsed second reads 00:00:01.
        assertEquals("00:00:01", saving.timerView.getText().toString());
        File recording = new File(saving.filePath);
        assertTrue(recording.createNewFile());
        // The MediaRecorder is read by reflection to check that it records now and is released
        // once saved.
        MediaRecorder microphone = microphone(saving);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(microphone).getState());
        answer(saving, "Morning show", DialogInterface.BUTTON_POSITIVE);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(microphone).getState());
        // Saving as Morning show puts the file under the music path's audio folder with .m4a
        // added. The file at the original path is gone afterwards.
        assertTrue(new File(RadioUtils.getMusicFilePath("audio", "Morning show.m4a")).exists());
        assertFalse(recording.exists());
        assertTrue(saving.isFinishing());

        RecordActivity discarding = Robolectric.buildActivity(RecordActivity.class, record).setup().get();
        recording = new File(discarding.filePath);
        assertTrue(recording.createNewFile());
        // A null name leaves the text field untouched. The negative button deletes the recording
        // and still finishes the screen.
        answer(discarding, null, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(recording.exists());
        assertTrue(discarding.isFinishing());

        RecordActivity unnamed = Robolectric.buildActivity(RecordActivity.class, record).setup().get();
        recording = new File(unnamed.filePath);
        assertTrue(recording.createNewFile());
        // An empty name saves nothing: the recording stays where it was and no file named only
        // .m4a appears.
        answer(unnamed, "", DialogInterface.BUTTON_POSITIVE);
        assertTrue(recording.exists());
        assertFalse(new File(RadioUtils.getMusicFilePath("audio", ".m4a")).exists());
    }

    /** The MediaRecorder the screen records with. */
    private static MediaRecorder microphone(RecordActivity activity) throws Exception {
        // Both classes name their field recorder. The first read gets the activity's AudioRecorder
        // and the second gets that object's MediaRecorder.
        Field screen = RecordActivity.class.getDeclaredField("recorder");
        Field audio = AudioRecorder.class.getDeclaredField("recorder");
        screen.setAccessible(true);
        audio.setAccessible(true);
        return (MediaRecorder) audio.get(screen.get(activity));
    }

    private static void answer(RecordActivity activity, String name, int button) {
        // The save button opens the naming dialog. getLatestAlertDialog returns the most recently
        // shown one, so each call sees its own activity's dialog.
        activity.findViewById(R.id.radio_save_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (name != null) {
            ((EditText) dialog.findViewById(R.id.fileName)).setText(name);
        }
        dialog.getButton(button).performClick();
        // Idling runs any work the button posted before the caller checks files and state.
        shadowOf(getMainLooper()).idle();
    }
}
