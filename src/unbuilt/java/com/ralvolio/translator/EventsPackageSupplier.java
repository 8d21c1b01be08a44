/*
 * Supplies a fixed package-name string through the Factory interface.
 */
package com.ralvolio.translator;

public final class EventsPackageSupplier implements Factory {
    @Override
    public final Object get() {
        return "com.google.android.datatransport.events";
    }

    /**
     * JVM class initialization creates the single instance the first time InstanceHolder is used.
     */
    public static final class InstanceHolder {
        public static final EventsPackageSupplier instance = new EventsPackageSupplier();
    }
}
