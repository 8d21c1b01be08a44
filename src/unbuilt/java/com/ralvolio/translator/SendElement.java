/*
 * Pairs one element with the continuation of the sender waiting to deliver it. takeNext returns
 * the element unchanged, peekDelegate tries to resume the sender with Unit, cancelTask cancels the
 * continuation, and schedule resumes it with a failure when the channel has closed.
 */
package com.ralvolio.translator;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.JvmField;

public class SendElement<E> extends BaseTaskQueue {
    public final E element;
    @JvmField
    public final CancellableContinuation<Unit> continuation;

    public SendElement(Object element, ResumableContinuation continuation) {
        this.element = (E) element;
        this.continuation = continuation;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "@" + CursorUtils.identityHash(this) + "(" + element + ")";
    }

    @Override
    public final void schedule(ClosedToken<?> closed) {
        Throwable cause = closed.closeCause;
        // Uses the close cause when there is one, and otherwise a ChannelClosedException with a
        // fixed message.
        Object result = Result.constructor_impl(ResultKt.createFailure(
                cause == null ? new ChannelClosedException("Channel was closed") : cause));
        continuation.resumeWith(result);
    }

    @Override
    public final ChannelSymbol peekDelegate() {
        Unit unit = Unit.INSTANCE;
        // A null from tryResume means the continuation was not resumed, so no token is returned;
        // otherwise the shared resume token signals success.
        if (continuation.tryResume(unit, null) == null) {
            return null;
        }
        return ResumeTokenHolder.resumeToken;
    }

    @Override
    public final void cancelTask() {
        continuation.cancel();
    }

    @Override
    public final E takeNext() {
        return element;
    }
}
