/*
 * Runs one of two deferred actions chosen by an integer type, using a single untyped value whose
 * class must match that type. Type 0 expects a ProductAdapter, and every other type expects
 * ExecutionServices, so a mismatch throws ClassCastException at run time.
 */
package com.ralvolio.translator;

import com.base.subscribe.module.product.adapter.ProductAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {
    public final int type;
    public final Object value;

    public CallbackRunnable(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object value = this.value;

        switch (type) {
            case 0:
                ProductAdapter adapter = (ProductAdapter) value;
                Function0<Unit> callback = adapter.getResetAdapterCallback();

                // The reset callback may be absent, and in that case running the task does
                // nothing.
                if (callback != null) {
                    callback.invoke();
                    break;
                }
                break;
            default:
                ExecutionServices services = (ExecutionServices) value;
                // Schedules on the logger a new PrefetchTask built from the same services object.
                services.logger.schedule(new PrefetchTask(services));
                break;
        }
    }
}
