package com.ralvolio.translator;

/**
 * Receives a delay value together with a CancellableContinuation.
 */
public interface TickListener {
    void onTick(long delay, CancellableContinuation continuation);
}
