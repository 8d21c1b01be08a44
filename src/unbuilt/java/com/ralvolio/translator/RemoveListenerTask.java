/*
 * Removes a client's entry for its key and completes the pending task with false. canExecute and
 * getRequiredFeatures only look the key up; execute removes it, then sets the result under the
 * task's lock and flushes the task's listener queue.
 */
package com.ralvolio.translator;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

/**
 * Task to remove listener usage of a client
 */
public final class RemoveListenerTask extends BaseTask<Boolean> {
    public final ApiKey<?> apiKey;

    /**
     * @param apiKey   The key of the client.
     * @param callback Client callbacks
     */
    public RemoveListenerTask(ApiKey<?> apiKey, PendingCallback<Boolean> callback) {
        super(callback);
        this.apiKey = apiKey;
    }

    /**
     * Does nothing here; the result reaches waiters through the pending task that execute
     * completes.
     */
    @Override
    public void onCompleted(@NonNull PendingResultTracker status, boolean success) {
    }

    @Override
    public boolean canExecute(ApiClientImpl<?> client) {
        ClientEntry clientEntry = (ClientEntry) client.clientMap.get(apiKey);
        if (clientEntry != null) {
            // A registered entry fails with a NullPointerException.
            throw null;
        }
        // A key with no entry cannot execute.
        return false;
    }

    @Override
    public void execute(ApiClientImpl<?> client) throws RemoteException {
        ClientEntry clientEntry = (ClientEntry) client.clientMap.remove(apiKey);
        if (clientEntry != null) {
            throw null;
        }
        Boolean result = Boolean.FALSE;
        PendingTask<Boolean> task = super.callback.taskSource;
        // Checking and setting completion under the lock writes the result only once; a later call
        // returns without changing the result or flushing again.
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.result = result;
        }
        // Listeners are flushed after the lock is released, once the result is set, so callbacks
        // do not run while the lock is held.
        task.listenerQueue.flush(task);
    }

    @Nullable
    @Override
    public Feature[] getRequiredFeatures(ApiClientImpl<?> client) {
        ClientEntry clientEntry = (ClientEntry) client.clientMap.get(apiKey);
        if (clientEntry != null) {
            throw null;
        }
        return null;
    }
}
