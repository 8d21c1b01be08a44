/*
 * Makes close run on the observed lifecycle's ON_DESTROY event by marking it as a lifecycle
 * observer callback.
 */
package com.ralvolio.translator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

public interface CloseableLifecycleObserver extends Closeable, LifecycleObserver {
    @Override
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    void close();
}
