/*
 * Runnable that passes translator to ConversationTranslator.a.add. It then calls
 * ConversationTranslator.F with the owner and the value of translator's a_5, and
 * Contracts.throwIfFail raises an error if that result signals failure.
 */
package com.ralvolio.translator;

import com.microsoft.cognitiveservices.speech.transcription.ConversationTranslator;
import com.microsoft.cognitiveservices.speech.util.Contracts;

public final class RegisterTranslatorTask implements Runnable {
    public final ConversationTranslator owner;
    public final ConversationTranslator translator;

    public RegisterTranslatorTask(ConversationTranslator owner, ConversationTranslator translator) {
        this.owner = owner;
        this.translator = translator;
    }

    @Override
    public final void run() {
        ConversationTranslator.a.add(translator);
        Contracts.throwIfFail(ConversationTranslator.F(owner, translator.a_5.getValue()));
    }
}
