/*
 * Callbacks for the start, stop and destroy events of a lifecycle.
 */
package com.ralvolio.translator;

/**
 * 生命周期
 */
public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
