package com.video.player.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// SKELETON: compile-only placeholder, to be written by its issue.
public class SetupService extends Service {
    public IBinder onBind(Intent intent) { return null; }
}
