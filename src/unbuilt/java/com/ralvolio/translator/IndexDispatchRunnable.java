/*
 * Captures a target and an int, so that running the task later calls target.sendRetry with that
 * value on whichever thread executes it.
 */
package com.ralvolio.translator;

public final class IndexDispatchRunnable implements Runnable {
    public final AppLogInitializer target;
    public final int value;

    public IndexDispatchRunnable(AppLogInitializer target, int value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        target.sendRetry(value);
    }
}
