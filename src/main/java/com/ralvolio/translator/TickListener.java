/*
 * Callback given a delay and a cancellable coroutine continuation on each tick.
 */
package com.ralvolio.translator;

import kotlinx.coroutines.CancellableContinuation;

public interface TickListener {
    void onTick(long delay, CancellableContinuation continuation);
}
