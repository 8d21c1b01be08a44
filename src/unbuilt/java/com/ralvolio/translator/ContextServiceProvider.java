/*
 * Factory whose get() builds a new ContextServiceHolder on each call. It takes a Context and
 * ServiceOptions from two stored providers.
 */
package com.ralvolio.translator;

import android.content.Context;

import java.util.HashMap;

public final class ContextServiceProvider implements TypedSource {
    public final Object contextProvider;
    public final Object eqProvider;



    @Override
    public final Object get() {
        // Both stored objects are cast on every call, so each must be a ClockProvider yielding a
        // Context and a ServiceOptions respectively; otherwise get() throws ClassCastException.
        return new ContextServiceHolder((Context) ((ClockProvider) contextProvider).get(), (ServiceOptions) ((ClockProvider) eqProvider).get());
    }

    public ContextServiceProvider() {
        this.contextProvider = new HashMap();
        this.eqProvider = new HashMap();
    }

    public ContextServiceProvider(TransactionHolder contextProvider, EventInsertTask msgProvider) {
        this.contextProvider = contextProvider;
        this.eqProvider = msgProvider;
    }
}
