/*
 * Runnable annotated for the main thread that keeps the TaskDelegate it is built with.
 */
package com.ralvolio.translator;

import androidx.annotation.MainThread;

public final class MainThreadRunnable implements Runnable {

    public final TaskDelegate delegate;

    public MainThreadRunnable(BaseAdapter adapter, TaskDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    @MainThread
    public final void run() {
        throw null;
    }
}
