package com.brirelix.radio.audio;

import android.media.MediaRecorder;

/**
 * Records microphone audio to a file through a MediaRecorder.
 */
public class AudioRecorder {

    /** The MediaRecorder. */
    private MediaRecorder recorder = null;

    /**
     * Starts recording to the given file; returns false if recording could not be started.
     */
    public boolean startRecording(String filePath) {
        boolean result = true;
        try {
            recorder = new MediaRecorder();
            recorder.reset();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFile(filePath);
            // The encoder can only be set after the output format, and prepare must come before
            // start.
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioEncodingBitRate(16);
            recorder.setAudioSamplingRate(44100);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    /**
     * Stops the recording.
     */
    public void stopRecording() {
        try {
            if (recorder != null) {
                // stop can throw, for example when nothing has been recorded yet. The exception is
                // logged and ignored.
                recorder.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
