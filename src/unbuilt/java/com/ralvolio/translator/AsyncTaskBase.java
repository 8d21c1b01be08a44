/*
 * Gives each subclass instance an atomic counter starting at 0, an atomic closed flag starting
 * false, and its own SerialTaskQueue.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AsyncTaskBase {

    public final AtomicInteger refCount = new AtomicInteger(0);

    public final AtomicBoolean closed = new AtomicBoolean(false);

    @NonNull
    public final SerialTaskQueue guard = new SerialTaskQueue();
}
