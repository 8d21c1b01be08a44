/*
 * Runnable that joins one ConversationTranslator to a host. It adds the joined translator to
 * ConversationTranslator.a, then reads the joined translator's a_5 value as a handle and passes
 * the host and that handle to ConversationTranslator.b.
 */
package com.ralvolio.translator;

import com.microsoft.cognitiveservices.speech.transcription.ConversationTranslator;
import com.microsoft.cognitiveservices.speech.util.Contracts;

public final class ConversationJoinTask implements Runnable {

   public final ConversationTranslator hostTranslator;
   public final ConversationTranslator joinedTranslator;

   public ConversationJoinTask(ConversationTranslator hostTranslator, ConversationTranslator joinedTranslator) {
      this.hostTranslator = hostTranslator;
      this.joinedTranslator = joinedTranslator;
   }

   @Override
   public final void run() {
      ConversationTranslator.a.add(this.joinedTranslator);
      long handle = this.joinedTranslator.a_5.getValue();
      // Contracts.throwIfFail turns a failing result from b into an exception, which surfaces from
      // run after the joined translator has already been added to a.
      Contracts.throwIfFail(ConversationTranslator.b(this.hostTranslator, handle));
   }
}
