package com.brirelix.radio.receiver;

import android.content.Context;

// SKELETON: compile-only placeholder, to be written by its issue.
public class RadioWidgetUpdater {
    public static RadioWidgetUpdater getInstance(Context context) { return new RadioWidgetUpdater(context); }
    public RadioWidgetUpdater(Context context) { }
    public void update(String name) { }
    public void hide() { }
}
