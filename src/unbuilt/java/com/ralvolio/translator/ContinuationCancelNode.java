/*
 * Handler node that passes cancellation on to a wrapped suspended continuation. handle takes the
 * cancellation cause from the continuation for the parent job, then either lets a reusable
 * continuation's delegate postpone it or cancels the continuation directly.
 */
package com.ralvolio.translator;

import kotlin.Unit;
import kotlin.jvm.JvmField;

public final class ContinuationCancelNode extends CancellableTaskBase {
    @JvmField
    public final SuspendedContinuation<?> continuation;

    public ContinuationCancelNode(SuspendedContinuation<?> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void handle(Throwable e) {
        JobImpl parentJob = getParentJob();
        SuspendedContinuation<?> continuation = this.continuation;
        Throwable cause = continuation.cancellationCause(parentJob);
        // a reusable continuation first tries to postpone the cancellation
        if (!continuation.isReusable()
                || !((DelegatingContinuation) continuation.delegate).postponeCancellation(cause)) {
            // Reached when the continuation is not reusable or when the delegate refused to
            // postpone; afterwards only a non-reusable continuation is detached from its parent.
            continuation.cancel(cause);
            if (!continuation.isReusable()) {
                continuation.detachChild();
            }
        }
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Throwable or null; anything else makes this cast throw
        // ClassCastException.
        handle((Throwable) o);
        return Unit.INSTANCE;
    }
}
