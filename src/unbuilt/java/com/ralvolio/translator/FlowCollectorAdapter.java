/*
 * Adapts a SuspendSink to FlowCollector. emit sends each value to the sink and passes back
 * COROUTINE_SUSPENDED when the send suspends; otherwise it returns Unit. In the suspended case,
 * the caller resumes through the continuation.
 */
package com.ralvolio.translator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FlowCollectorAdapter<T> implements FlowCollector<T> {
    public final SuspendSink<T> collector;

    public FlowCollectorAdapter(SuspendSink<? super T> collector) {
        this.collector = (SuspendSink<T>) collector;
    }

    @Override
    public final Object emit(T t, Continuation<? super Unit> continuation) {
        Object send = this.collector.send(t, continuation);
        if (send == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return send;
        }
        return Unit.INSTANCE;
    }
}
