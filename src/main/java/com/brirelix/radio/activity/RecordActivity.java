package com.brirelix.radio.activity;

import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

// SKELETON: compile-only placeholder, to be written by its issue.
public class RecordActivity extends AppCompatActivity {
    android.app.Activity dialogParent;
    String defaultName;
    String filePath;
    int elapsedSeconds;
    TextView timerView;
    void pauseRecording() { }
    void saveRecording(String name) { }
}
