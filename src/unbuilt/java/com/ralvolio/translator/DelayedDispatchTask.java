/*
 * Runnable that defers a call: when run, it passes the stored index to the target request's
 * dispatcher.
 */
package com.ralvolio.translator;

public final class DelayedDispatchTask implements Runnable {

    public final JsonPostRequest target;
    public final int index;

    public DelayedDispatchTask(JsonPostRequest target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        target.dispatcher.dispatch(index);
    }
}
