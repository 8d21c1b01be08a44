/*
 * Callable that runs one language-identification request. It passes at most the first 200
 * characters of the text, together with a confidence threshold, to the model. It wraps the
 * resulting string in a chain of holders, reports it to the identifier with the start time, and
 * returns the string. A RuntimeException is reported with an unknown-error code and then rethrown.
 */
package com.ralvolio.translator;

import android.os.SystemClock;

import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;

import java.util.concurrent.Callable;

public final class LanguageIdentifyTask implements Callable {
  public final LanguageIdentifierImpl identifier;
  public final LanguageModel modelRunner;
  public final String text;
  public final boolean enableStats;

  @Override
  public final Object call() throws ModelException {
    final LanguageModel modelRunner = this.modelRunner;
    final String text = this.text;
    final boolean enableStats = this.enableStats;

    final LanguageIdentifierImpl identifier = this.identifier;
    // The threshold comes from a nullable field of the identifier; 0.5 is used when that field is
    // null.
    final Float rawConfidenceThreshold = identifier.a.a_5;
    // The same start time goes to both the success report and the failure report.
    final long startTime = SystemClock.elapsedRealtime();
    try {
      // A 350-character text is cut to its first 200 characters; a 50-character text is passed
      // whole.
      String result = modelRunner.identify(text.substring(0, Math.min(text.length(), 200)),
          rawConfidenceThreshold != null ? rawConfidenceThreshold.floatValue() : 0.5F);
      TargetHolder transactionHolder = new TargetHolder();
      TextWrapper data = new TextWrapper();
      data.value = result;
      transactionHolder.target = new DataWrapper(data);
      ResultWrapper wrapper = new ResultWrapper(transactionHolder);
      identifier.a(startTime, ErrorCode.NO_ERROR, wrapper, enableStats);
      return result;
    } catch (RuntimeException e) {
      identifier.a(startTime, ErrorCode.UNKNOWN_ERROR, null, enableStats);
      throw e;
    }
  }

  public LanguageIdentifyTask(
      LanguageIdentifierImpl identifier, LanguageModel model, String text, boolean enableStats) {
    this.identifier = identifier;
    this.modelRunner = model;
    this.text = text;
    this.enableStats = enableStats;
  }
}
