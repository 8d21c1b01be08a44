/*
 * Gives a LifecycleListener that can be registered where one is required but where start, stop and
 * destroy should have no effect.
 */
package com.ralvolio.translator;

/**
 * Lifecycle listener that ignores every callback.
 */
public final class LifecycleNoOpObserver implements LifecycleListener {

    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onDestroy() {

    }
}
