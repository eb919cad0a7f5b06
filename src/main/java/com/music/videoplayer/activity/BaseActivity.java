package com.music.videoplayer.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Common base of the home screens and the video section's AdActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
