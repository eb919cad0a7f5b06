package com.brirelix.radio.activity;

import android.support.v7.app.AppCompatActivity;

import com.brirelix.radio.model.Radio;

import java.util.ArrayList;

// SKELETON: compile-only placeholder, to be written by its issue.
public class RadioListActivity extends AppCompatActivity {
    public ArrayList<Radio> getAllRadios() { return null; }
    public ArrayList<Radio> getPlaylistRadios() { return null; }
}
