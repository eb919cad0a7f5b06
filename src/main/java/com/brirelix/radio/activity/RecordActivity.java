/*
 * Runs one recording per screen. onCreate picks a timestamp name and path and starts
 * AudioRecorder. Only if that succeeds does it start a Timer that runs RecordTimerTask every
 * second after a one-second delay. stopRecording ends both and runs again from onDestroy, while
 * saveRecording moves the file to the chosen name and finishes.
 */
package com.brirelix.radio.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.music.videoplayer.R;
import com.brirelix.radio.audio.AudioRecorder;
import com.brirelix.radio.utility.RadioUtils;

import java.util.Timer;

/**
 * Records from the microphone into the Music folder under a timestamp name while a timer counts
 * the seconds. The save button's dialog renames the recording or discards it.
 */
public class RecordActivity extends AppCompatActivity {

    private static final String EXTENSION = ".m4a";

    /**
     * These fields are package-visible so the timer task and the save listener in this package can
     * reach them.
     */
    String defaultName;
    String filePath;
    int elapsedSeconds;
    TextView timerView;

    private AudioRecorder recorder;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_record);

        defaultName = RadioUtils.getCurrentTimestamp();
        // The recording is written under the timestamp name first and saving moves it, so filePath
        // stays the file's location until then.
        filePath = RadioUtils.getMusicFilePath("audio", defaultName + EXTENSION);

        timerView = (TextView) findViewById(R.id.radio_timer);
        // Shows zero at start, since elapsedSeconds begins at 0.
        timerView.setText(RadioUtils.formatDuration(elapsedSeconds));
        findViewById(R.id.radio_save_button).setOnClickListener(new SaveClickListener(this));

        recorder = new AudioRecorder();
        timer = new Timer();
        // On failure the timer never starts and the display stays at zero, but the save button
        // still works.
        if (recorder.startRecording(filePath)) {
            timer.schedule(new RecordTimerTask(this), 1000, 1000);
        } else {
            RadioUtils.showSnackbar(timerView, getString(R.string.radio_record_failed));
        }
    }

    @Override
    protected void onDestroy() {
        stopRecording();
        super.onDestroy();
    }

    /**
     * Stops the recorder and the timer.
     */
    void stopRecording() {
        // Also runs from onDestroy after a save, so it can be reached twice; a second Timer.cancel
        // has no effect.
        timer.cancel();
        recorder.stopRecording();
    }

    /**
     * Moves the recording into the Music folder under the given name, then closes. An empty name
     * keeps the default (timestamp) name.
     */
    void saveRecording(String name) {
        if (name.isEmpty()) {
            name = defaultName;
        }
        // The extension is added here, so the name comes without it; for example, "talk" becomes
        // talk.m4a in the same audio folder.
        boolean saved = RadioUtils.moveFile(filePath, RadioUtils.getMusicFilePath("audio", name + EXTENSION));
        Toast.makeText(this, saved ? R.string.radio_record_saved : R.string.radio_record_not_saved, Toast.LENGTH_SHORT).show();
        finish();
    }
}
