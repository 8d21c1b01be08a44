/*
 * Runnable that reports a stored error to a JobErrorHandler, passing the Job that owns the given
 * listener; the owner is read when the task runs, not when it is built.
 */
package com.ralvolio.translator;

public final class ErrorDispatchTask implements Runnable {

    public final TaskRunner.Job.Listener target;

    public final JobErrorHandler callback;

    public final Throwable error;

    public ErrorDispatchTask(TaskRunner.Job.Listener target, JobErrorHandler callback, Throwable error) {
        this.target = target;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        TaskRunner.Job outer = this.target.owner;
        this.callback.onError(outer, this.error);
    }
}
