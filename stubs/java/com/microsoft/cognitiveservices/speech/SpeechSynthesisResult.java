// Stand-in for the Microsoft speech SDK's SpeechSynthesisResult: the outcome of SpeakText in the stand-in
// SpeechSynthesizer (completed with the WAV bytes, or canceled with an error).
package com.microsoft.cognitiveservices.speech;

import java.io.Closeable;
import java.util.UUID;

public final class SpeechSynthesisResult implements Closeable {
    private final String resultId = UUID.randomUUID().toString().replace("-", "");
    private final ResultReason reason;
    private final byte[] audioData;
    final CancellationErrorCode errorCode;
    final String errorDetails;

    private SpeechSynthesisResult(ResultReason reason, byte[] audioData, CancellationErrorCode errorCode, String errorDetails) {
        this.reason = reason;
        this.audioData = audioData;
        this.errorCode = errorCode;
        this.errorDetails = errorDetails;
    }

    static SpeechSynthesisResult completed(byte[] wav) {
        return new SpeechSynthesisResult(ResultReason.SynthesizingAudioCompleted, wav, CancellationErrorCode.NoError, "");
    }

    static SpeechSynthesisResult canceled(CancellationErrorCode errorCode, String errorDetails) {
        return new SpeechSynthesisResult(ResultReason.Canceled, new byte[0], errorCode, errorDetails);
    }

    public String getResultId() {
        return resultId;
    }

    public ResultReason getReason() {
        return reason;
    }

    public byte[] getAudioData() {
        return audioData;
    }

    public long getAudioLength() {
        return audioData.length;
    }

    /**
     * Does nothing in this stub, unlike the SDK, whose close releases the result's native
     * resources.
     */
    @Override
    public void close() {
    }
}
