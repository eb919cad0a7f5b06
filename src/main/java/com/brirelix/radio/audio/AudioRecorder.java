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
            // AMR narrowband samples at 8 kHz and encodes at most 12.2 kbit/s.
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioEncodingBitRate(12200);
            recorder.setAudioSamplingRate(8000);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    /**
     * Stops the recording and releases the recorder; a later call does nothing.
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
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
