/*
 * Receives speech recognition events: start, partial and final text results, stop and reset.
 */
package com.ralvolio.translator;

public interface AsrCallback {
    void onAsrStart();
    void onPartialResult(String text, String taskId, boolean isChunk);
    void onResult(String text, String taskId);
    void onAsrStop();
    void onReset();
}
