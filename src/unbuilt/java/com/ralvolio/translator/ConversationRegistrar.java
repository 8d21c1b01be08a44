/*
 * Runnable that adds one ConversationTranslator to the shared static collection
 * ConversationTranslator.a, then calls ConversationTranslator.d with the other translator and its
 * a_5 value, throwing if the result signals failure.
 */
package com.ralvolio.translator;

import com.microsoft.cognitiveservices.speech.transcription.ConversationTranslator;
import com.microsoft.cognitiveservices.speech.util.Contracts;

public final class ConversationRegistrar implements Runnable {
    public final ConversationTranslator firstTranslator;
    public final ConversationTranslator secondTranslator;

    public ConversationRegistrar(ConversationTranslator firstTranslator, ConversationTranslator secondTranslator) {
        this.firstTranslator = firstTranslator;
        this.secondTranslator = secondTranslator;
    }

    @Override public final void run() {
        // The add happens first, so the second translator stays in the collection even when
        // throwIfFail throws.
        ConversationTranslator.a.add(this.secondTranslator);
        Contracts.throwIfFail(ConversationTranslator.d(this.firstTranslator, this.secondTranslator.a_5.getValue()));
    }
}
