package com.video.player.browse;

import android.view.View;

// SKELETON: compile-only placeholder, to be written by its issue.
class VoiceButtonClickListener implements View.OnClickListener {
    VoiceButtonClickListener(SearchFragment fragment) { }
    public void onClick(View v) { }
}
