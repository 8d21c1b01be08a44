/*
 * Marker interface whose methods, through @WorkerThread, are meant to be called on worker threads
 * only.
 */
package com.ralvolio.translator;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface WorkerOnly {
}
