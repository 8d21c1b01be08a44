// Stand-in for the Microsoft speech SDK's SpeechSynthesizer. Microsoft's cloud can't be had here, so SpeakText
// makes the audio itself: a valid WAV (16 kHz, 16-bit mono PCM) whose length follows the text, 80 ms for each
// character, written to the file the AudioConfig names. It sounds a tone, not speech. A file that can't be
// written gives a Canceled result with an Error reason, as the SDK reports a failed synthesis.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SpeechSynthesizer implements Closeable {
    static final int SAMPLE_RATE = 16000;
    static final int MILLIS_PER_CHARACTER = 80;

    private final SpeechConfig speechConfig;
    private final AudioConfig audioConfig;

    public SpeechSynthesizer(SpeechConfig speechConfig, AudioConfig audioConfig) {
        if (speechConfig == null) {
            throw new NullPointerException("speechConfig");
        }
        this.speechConfig = speechConfig;
        this.audioConfig = audioConfig;
    }

    public SpeechSynthesisResult SpeakText(String text) {
        if (text == null) {
            throw new NullPointerException("text");
        }
        String voice = speechConfig.getSpeechSynthesisVoiceName();
        if (voice == null || voice.isEmpty()) {
            return SpeechSynthesisResult.canceled(CancellationErrorCode.BadRequest, "No voice name is set");
        }
        byte[] wav = wav(text.codePointCount(0, text.length()) * MILLIS_PER_CHARACTER);
        if (audioConfig != null) {
            try (OutputStream out = new FileOutputStream(audioConfig.getWavFileName())) {
                out.write(wav);
            } catch (IOException e) {
                return SpeechSynthesisResult.canceled(CancellationErrorCode.RuntimeError, e.toString());
            }
        }
        return SpeechSynthesisResult.completed(wav);
    }

    /** A RIFF/WAVE file of the given length: a 440 Hz tone at a low volume. */
    private static byte[] wav(int millis) {
        int samples = SAMPLE_RATE / 1000 * millis;
        int dataSize = samples * 2;
        ByteBuffer buffer = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(new byte[] {'R', 'I', 'F', 'F'}).putInt(36 + dataSize).put(new byte[] {'W', 'A', 'V', 'E'});
        buffer.put(new byte[] {'f', 'm', 't', ' '}).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        buffer.put(new byte[] {'d', 'a', 't', 'a'}).putInt(dataSize);
        for (int i = 0; i < samples; i++) {
            buffer.putShort((short) (3000 * Math.sin(2 * Math.PI * 440 * i / SAMPLE_RATE)));
        }
        return buffer.array();
    }

    @Override
    public void close() {
    }
}
