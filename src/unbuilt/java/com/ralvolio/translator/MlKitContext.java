/*
 * Process-wide holder of a component runtime. getInstance returns the single instance under a
 * shared lock and fails if none has been set. getComponent looks up an object by its interface
 * class.
 */
package com.ralvolio.translator;

import static com.ralvolio.translator.Checks.checkNotNull;
import static com.ralvolio.translator.Checks.checkStateWithMessage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MlKitContext {


    @NonNull public static final Object lock = new Object();
    @Nullable public static MlKitContext instance;

    @Nullable public DependencyGraph componentRuntime;

    @NonNull
    public static MlKitContext getInstance() {
        synchronized (lock) {
            checkStateWithMessage(instance != null, "MlKitContext has not been initialized");
            MlKitContext localInstance = instance;
            checkNotNull(localInstance);
            return localInstance;
        }
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public final <T> T getComponent(@NonNull Class<T> anInterface) {
        // Fails once this object is no longer the current instance, for example after another
        // instance has replaced it.
        checkStateWithMessage(
                instance == this, "MlKitContext has been deleted");
        checkNotNull(componentRuntime);
        return (T) componentRuntime.get(anInterface);
    }
}
