// Stand-in for the listener of the Youdao audio SDK's recorders (com.youdao.audio.recorder, vendor AAR, served by no
// registry). The project's own implementation (SpeechRecorderListener, given to AudioDefaultWavFileRecorder) is
// not in the tree; this interface is what the stand-in recorder calls.
package com.youdao.audio.recorder;

import java.io.File;

public interface AudioRecordListener {
    /**
     * One chunk of PCM as read from the microphone (at most AudioRecordConfig's buffer size), on the recording
     * thread.
     */
    void onAudioData(byte[] data);

    /**
     * Recording stopped and wavFile holds everything recorded since start(); on the thread that called stop().
     */
    void onRecordEnd(File wavFile);

    /**
     * Recording could not start (on the thread that called start()) or reading failed (on the recording thread,
     * which then ends; stop() still writes the WAV file of what was read).
     */
    void onError(Exception e);
}
