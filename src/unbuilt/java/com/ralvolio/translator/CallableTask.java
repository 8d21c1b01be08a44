/*
 * Runs a Callable and hands its result, or the Exception it threw, to the completion helper; an
 * Error is not caught and propagates out of run.
 */
package com.ralvolio.translator;

import java.util.concurrent.Callable;

public final class CallableTask implements Runnable {

    public final TaskCompletionHelper completer;
    public final Callable callable;

    public CallableTask(TaskCompletionHelper completer, Callable callable) {
        this.completer = completer;
        this.callable = callable;
    }

    @Override
    public void run() {
        TaskCompletionHelper completer = this.completer;
        try {
            completer.setResult(callable.call());
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}
