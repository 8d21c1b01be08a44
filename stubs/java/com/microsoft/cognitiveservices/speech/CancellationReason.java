// Stand-in for the Microsoft speech SDK's CancellationReason.
package com.microsoft.cognitiveservices.speech;

public enum CancellationReason {
    Error,
    EndOfStream,
    CancelledByUser
}
