// Stand-in for the Microsoft speech SDK's ResultReason: the synthesis reasons the stand-in gives.
package com.microsoft.cognitiveservices.speech;

public enum ResultReason {
    Canceled,
    SynthesizingAudio,
    SynthesizingAudioCompleted
}
