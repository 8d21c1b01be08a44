/*
 * A Runnable whose only work, each time it runs, is calling EventTracker.flush.
 */
package com.ralvolio.translator;

public final class DeferredInitTask implements Runnable {

    @Override
    public void run() {
        EventTracker.flush();
    }
}
