package com.ralvolio.translator;

/**
 * Lazily resolves the value of a source once and then caches it.
 */
public final class ScopedProvider<T> implements ClockProvider<T> {
    /**
     * A unique sentinel, so a provider result of null can still be cached.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * Returns the given source if it is already a {@code ScopedProvider}, otherwise wraps it.
     */
    @SuppressWarnings("unchecked")
    public static <T> ClockProvider<T> of(TypedSource<T> provider) {
        // Avoids wrapping a ScopedProvider twice.
        return (provider instanceof ScopedProvider)
                ? provider
                : new ScopedProvider<T>(provider);
    }

    // These fields are guarded by double-check lock. Writes and reads are atomic.
    // We don't use the lock for reading, so that other threads don't wait while
    // initialization is underway.
    public volatile ClockProvider<T> provider;
    public volatile Object value = UNINITIALIZED;

    public ScopedProvider(TypedSource<T> provider) {
        this.provider = provider;
    }

    @Override
    public final T get() {
        // One volatile read on the fast path. Once a value exists, no lock is taken.
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    // Runs under the lock on this. Only a re-entrant call from the same thread can
                    // run it again before value is set.
                    result = provider.get();
                    Object currentValue = this.value;
                    // A recursive call during provider.get() may already have stored a different value.
                    if (currentValue != UNINITIALIZED && currentValue != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + currentValue + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    // The value is published before the source is cleared. Any thread still seeing
                    // UNINITIALIZED re-checks under the lock.
                    value = result;
                    // The source is no longer needed once the value is stored.
                    provider = null;
                }
            }
        }
        @SuppressWarnings("unchecked")
        T t = (T) result;
        return t;
    }
}
