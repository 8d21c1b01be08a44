package com.ralvolio.translator;

import android.os.MessageQueue;

/**
 * Runs a runnable once, the next time the main looper has nothing else to do.
 */
final class RunnableIdleHandler implements MessageQueue.IdleHandler {
    private final Runnable runnable;

    RunnableIdleHandler(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public boolean queueIdle() {
        runnable.run();
        return false;
    }
}
