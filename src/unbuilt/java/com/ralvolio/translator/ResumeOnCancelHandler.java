/*
 * Cancellation handler that resumes the stored continuation normally with Unit whenever
 * cancellation is reported, ignoring the cause it is given.
 */
package com.ralvolio.translator;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResumeOnCancelHandler extends CancellationHandler {
    public final Continuation<Unit> continuation;

    public ResumeOnCancelHandler(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object obj) {
        // invoke casts its argument to Throwable and delegates to onCancellation, then returns
        // Unit to meet the function-style contract.
        onCancellation((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public void onCancellation(Throwable th) {
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(Result.constructor_impl(Unit.INSTANCE));
    }
    
}
