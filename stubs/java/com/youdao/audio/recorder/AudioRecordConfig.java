// Stand-in for the Youdao audio SDK's com.youdao.audio.recorder.AudioRecordConfig (vendor AAR, served by no
// registry): the android.media.AudioRecord settings an AudioDefaultWavFileRecorder records with.
package com.youdao.audio.recorder;

public final class AudioRecordConfig {
    /** A MediaRecorder.AudioSource value. */
    final int audioSource;
    /** AudioFormat.CHANNEL_IN_MONO or CHANNEL_IN_STEREO. */
    final int channelConfig;
    final int sampleRate;
    /** AudioFormat.ENCODING_PCM_16BIT or ENCODING_PCM_8BIT. */
    final int audioFormat;
    /** Bytes read from the AudioRecord at a time, and handed to the listener as one chunk. */
    final int bufferSize;

    public AudioRecordConfig(int audioSource, int channelConfig, int sampleRate, int audioFormat, int bufferSize) {
        this.audioSource = audioSource;
        this.channelConfig = channelConfig;
        this.sampleRate = sampleRate;
        this.audioFormat = audioFormat;
        this.bufferSize = bufferSize;
    }
}
