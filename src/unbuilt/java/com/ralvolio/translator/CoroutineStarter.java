/*
 * Coroutine job that runs a block with itself as both receiver and completion. The constructor
 * only creates the continuation, and onStart resumes it with Unit through the context's
 * interceptor.
 */
package com.ralvolio.translator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class CoroutineStarter extends AbstractCoroutineJob {
    public final Continuation<Unit> continuation;
    public CoroutineStarter(CoroutineContext parentContext,
            Function2<? super LaunchScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        super(parentContext, false);
        // Because this job is the completion, the block's result or exception completes this job.
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    public final void onStart() {
        try {
            InternalResumeAdapter.resumeMail(IntrinsicsKt.intercepted(continuation),
                    Unit.INSTANCE, null);
        } catch (Throwable e) {
            // If starting throws, the job is first completed with that failure so it does not stay
            // unfinished, and then the exception is rethrown to the caller.
            resumeWith(ResultKt.createFailure(e));
            throw e;
        }
    }
}
