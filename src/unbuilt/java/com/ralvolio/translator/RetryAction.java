/*
 * Callback that, when called, gives the same request back to the owner's scheduler with the
 * attempt count raised by one, then returns null. For example, attempt 2 schedules attempt 3.
 */
package com.ralvolio.translator;

public final class RetryAction implements Task.Callback {

    public final Retrier owner;
    public final Request request;
    public final int attempt;

    public RetryAction(Retrier owner, Request request, int attempt) {
        this.owner = owner;
        this.request = request;
        this.attempt = attempt;
    }

    @Override
    public final Object call() {
        owner.scheduler.schedule(request, attempt + 1);
        return null;
    }
}
