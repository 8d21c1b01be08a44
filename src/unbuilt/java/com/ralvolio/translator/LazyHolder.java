/*
 * Supplies values by delegating get to the volatile factory, which starts as
 * EmptyValueSupplier.INSTANCE. pendingFactory starts at the AppRegistry2.UNINITIALIZED_FACTORY
 * marker and is guarded by this. Being volatile lets get see a factory replaced by another thread.
 */
package com.ralvolio.translator;

import androidx.annotation.GuardedBy;

public final class LazyHolder<T> implements Provider2<T> {
    public static final int INITIAL;
    @GuardedBy("this")
    public MarkerTypeG<T> pendingFactory;
    public volatile Provider2<T> factory;

    static {
        INITIAL = 0;
    }

    public LazyHolder() {
        MarkerTypeG<T> markeType = (MarkerTypeG<T>) AppRegistry2.UNINITIALIZED_FACTORY;
        this.pendingFactory = markeType;
        this.factory = EmptyValueSupplier.INSTANCE;
    }

    @Override
    public final T get() {
        return this.factory.get();
    }
}
