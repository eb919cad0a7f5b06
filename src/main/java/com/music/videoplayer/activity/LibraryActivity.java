package com.music.videoplayer.activity;

// SKELETON: compile-only placeholder, to be written by its issue.
public class LibraryActivity extends BaseActivity {
}
