// Stand-in for the Microsoft speech SDK's SpeechSynthesisCancellationDetails: why a stand-in synthesis was
// canceled.
package com.microsoft.cognitiveservices.speech;

public final class SpeechSynthesisCancellationDetails {
    private final CancellationReason reason;
    private final CancellationErrorCode errorCode;
    private final String errorDetails;

    private SpeechSynthesisCancellationDetails(SpeechSynthesisResult result) {
        // Any Canceled result gives reason Error in this stub, whereas the SDK can also report
        // EndOfStream or CancelledByUser.
        this.reason = result.getReason() == ResultReason.Canceled ? CancellationReason.Error : null;
        this.errorCode = result.errorCode;
        this.errorDetails = result.errorDetails;
    }

    public static SpeechSynthesisCancellationDetails fromResult(SpeechSynthesisResult result) {
        return new SpeechSynthesisCancellationDetails(result);
    }

    public CancellationReason getReason() {
        return reason;
    }

    public CancellationErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorDetails() {
        return errorDetails;
    }
}
