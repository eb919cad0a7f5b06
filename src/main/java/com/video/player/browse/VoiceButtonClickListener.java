/*
 * Starts free-form speech recognition when the search screen's voice button is pressed, and shows
 * a short toast instead when no installed activity can handle the recognition intent.
 */
package com.video.player.browse;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import com.music.videoplayer.R;
import com.video.player.helper.AppUtils;

class VoiceButtonClickListener implements View.OnClickListener {
    final SearchFragment fragment;

    VoiceButtonClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The recognized phrases come back to SearchFragment.onActivityResult under request code 10.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The check comes first because startActivityForResult throws ActivityNotFoundException
        // when nothing resolves the intent, which would crash on a device without a speech
        // recognizer.
        if (AppUtils.isIntentResolvable(fragment.getActivity(), intent)) {
            fragment.startActivityForResult(intent, 10);
        } else {
            Toast.makeText(fragment.getActivity(), R.string.videolib_no_voice_search, Toast.LENGTH_SHORT).show();
        }
    }
}
