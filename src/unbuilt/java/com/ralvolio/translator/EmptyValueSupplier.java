/*
 * Singleton provider whose get reads LazyHolder.state, discards the value and always returns null.
 */
package com.ralvolio.translator;

public final class EmptyValueSupplier implements Provider2 {
    public static final EmptyValueSupplier INSTANCE = new EmptyValueSupplier();

    @Override
    public final Object get() {
        int state = LazyHolder.state;
        return null;
    }
}
