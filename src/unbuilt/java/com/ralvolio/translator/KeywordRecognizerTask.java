/*
 * Runnable that registers startingRecognizer through KeywordRecognizer.a and takes the handle
 * value from its a_5 field. It then passes recognizer with that handle to KeywordRecognizer.b.
 * Contracts.throwIfFail raises an exception when the returned code signals failure.
 */
package com.ralvolio.translator;

import com.microsoft.cognitiveservices.speech.KeywordRecognizer;
import com.microsoft.cognitiveservices.speech.util.Contracts;

/**
 * 关键字识别运行
 */
public final class KeywordRecognizerTask implements Runnable {
    public final KeywordRecognizer recognizer;
    public final KeywordRecognizer startingRecognizer;

    public KeywordRecognizerTask(
            final KeywordRecognizer recognizer,
            final KeywordRecognizer model) {
        this.recognizer = recognizer;
        this.startingRecognizer = model;
    }

    @Override
    public void run() {
        KeywordRecognizer p = recognizer;
        KeywordRecognizer.a.add(startingRecognizer);
        final long handle = startingRecognizer.a_5.getValue();
        Contracts.throwIfFail(KeywordRecognizer.b(p, handle));
    }
}
