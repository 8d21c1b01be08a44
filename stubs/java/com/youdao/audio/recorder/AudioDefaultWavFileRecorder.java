// Stand-in for the Youdao audio SDK's com.youdao.audio.recorder.AudioDefaultWavFileRecorder (vendor AAR, served by
// no registry). Here it records with android.media.AudioRecord as the AudioRecordConfig says, hands each chunk to the
// listener, keeps the PCM in a temporary file under tmpDir and, on stop(), writes the output file as a WAV file
// (RIFF header + PCM). Silence detection is off (SilenceDetectorConfig.NO_SILENCE_CONFIG), so every frame is kept.
package com.youdao.audio.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;

import com.youdao.audio.common.SilenceMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class AudioDefaultWavFileRecorder {
    private final AudioRecordConfig config;
    private final File outputFile;
    private final SilenceDetectorConfig silenceConfig;
    private final SilenceMode silenceMode;
    private final File tmpDir;
    private final AudioRecordListener listener;

    private AudioRecord audioRecord;
    private Thread recordThread;
    private volatile boolean recording;
    private File pcmFile;

    public AudioDefaultWavFileRecorder(AudioRecordConfig config, File outputFile, SilenceDetectorConfig silenceConfig,
                                       SilenceMode silenceMode, File tmpDir, AudioRecordListener listener) {
        this.config = config;
        this.outputFile = outputFile;
        this.silenceConfig = silenceConfig;
        this.silenceMode = silenceMode;
        this.tmpDir = tmpDir;
        this.listener = listener;
    }

    /**
     * Starts recording on a new thread; does nothing while already recording.
     */
    public synchronized void start() {
        if (recording) {
            return;
        }
        if (audioRecord == null) {
            int minBufferSize = AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig,
                    config.audioFormat);
            audioRecord = new AudioRecord(config.audioSource, config.sampleRate, config.channelConfig,
                    config.audioFormat, Math.max(minBufferSize, config.bufferSize));
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            audioRecord = null;
            listener.onError(new IllegalStateException("AudioRecord could not be initialised"));
            return;
        }
        OutputStream pcmOut;
        try {
            pcmFile = File.createTempFile("record", ".pcm", tmpDir);
            pcmOut = new FileOutputStream(pcmFile);
        } catch (IOException e) {
            listener.onError(e);
            return;
        }
        audioRecord.startRecording();
        recording = true;
        recordThread = new Thread(() -> record(pcmOut), "AudioDefaultWavFileRecorder");
        recordThread.start();
    }

    private void record(OutputStream pcmOut) {
        byte[] buffer = new byte[config.bufferSize];
        try (OutputStream out = pcmOut) {
            while (recording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read < 0) {
                    throw new IOException("AudioRecord.read returned " + read);
                }
                if (read > 0) {
                    out.write(buffer, 0, read);
                    listener.onAudioData(Arrays.copyOf(buffer, read));
                }
            }
        } catch (IOException e) {
            recording = false;
            listener.onError(e);
        }
    }

    /**
     * Stops recording and writes the output WAV file; does nothing when not started.
     */
    public synchronized void stop() {
        if (recordThread == null) {
            return;
        }
        recording = false;
        audioRecord.stop();
        try {
            recordThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        recordThread = null;
        try {
            writeWav();
            listener.onRecordEnd(outputFile);
        } catch (IOException e) {
            listener.onError(e);
        } finally {
            pcmFile.delete();
        }
    }

    /**
     * Stops recording and frees the microphone.
     */
    public synchronized void release() {
        stop();
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    private void writeWav() throws IOException {
        int channels = config.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int bitsPerSample = config.audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        int blockAlign = channels * bitsPerSample / 8;
        int dataSize = (int) pcmFile.length();
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put(new byte[] {'R', 'I', 'F', 'F'}).putInt(36 + dataSize).put(new byte[] {'W', 'A', 'V', 'E'});
        header.put(new byte[] {'f', 'm', 't', ' '}).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(config.sampleRate).putInt(config.sampleRate * blockAlign).putShort((short) blockAlign)
                .putShort((short) bitsPerSample);
        header.put(new byte[] {'d', 'a', 't', 'a'}).putInt(dataSize);
        try (OutputStream out = new FileOutputStream(outputFile); InputStream in = new FileInputStream(pcmFile)) {
            out.write(header.array());
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
