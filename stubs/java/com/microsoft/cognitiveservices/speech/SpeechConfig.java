// Stand-in for the Microsoft speech SDK's SpeechConfig (com.microsoft.cognitiveservices.speech:client-sdk).
// The SDK synthesises in Microsoft's cloud, which can't be reached here; the subscription key and region are
// kept as given and never checked. Only the members the app calls.
package com.microsoft.cognitiveservices.speech;

import java.io.Closeable;

public final class SpeechConfig implements Closeable {
    private final String subscriptionKey;
    private final String region;
    private String speechSynthesisVoiceName;

    private SpeechConfig(String subscriptionKey, String region) {
        this.subscriptionKey = subscriptionKey;
        this.region = region;
    }

    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        if (subscriptionKey == null || region == null) {
            throw new NullPointerException("subscriptionKey and region must be given");
        }
        return new SpeechConfig(subscriptionKey, region);
    }

    public String getSpeechSynthesisVoiceName() {
        return speechSynthesisVoiceName;
    }

    public void setSpeechSynthesisVoiceName(String voiceName) {
        this.speechSynthesisVoiceName = voiceName;
    }

    @Override
    public void close() {
    }
}
