/*
 * Cancellation handler holding a node; onCancel calls the node's p method and ignores the
 * throwable.
 */
package com.ralvolio.translator;

import kotlin.Unit;

public final class RemoveOnCancel extends CancellationHandler {

    public final kotlinx.coroutines.internal.a node;

    public RemoveOnCancel(kotlinx.coroutines.internal.a node) {
        this.node = node;
    }

    @Override
    public final void onCancel(Throwable th) {
        this.node.p();
    }

    @Override
    public final String toString() {
        return "RemoveOnCancel[" + this.node + "]";
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Throwable and Unit is returned, so the handler also works as a
        // one-argument Kotlin function.
        onCancel((Throwable) obj);
        return Unit.INSTANCE;
    }
}
