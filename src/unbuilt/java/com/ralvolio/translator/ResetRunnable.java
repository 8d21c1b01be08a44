/*
 * Calls EventTracker.reset each time it runs, so the reset can be handed to anything that runs a
 * Runnable.
 */
package com.ralvolio.translator;

public final class ResetRunnable implements Runnable {
    @Override
    public final void run() {
        EventTracker.reset();
    }
}
