package com.ralvolio.translator;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 管理注册的Result回调信息
 * Keeps track of {@link BasePendingResult} objects and pending callbacks so they can be failed together.
 */
public final class PendingResultTracker {

    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
    public final Map<PendingCallback<?>, Boolean> pendingStatusCallbacks = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Fail the tracked pending results and callbacks with the given {@link Status}.
     *
     * @param shouldForceStop  If false, only the entries whose value is true are failed.
     * @param status           The status to fail them with.
     */
    public final void failAll(boolean shouldForceStop, Status status) {
        final Map<BasePendingResult<?>, Boolean> pendingResultsCopy;
        synchronized (pendingResults) {
            pendingResultsCopy = new HashMap<>(pendingResults);
        }
        final Map<PendingCallback<?>, Boolean> pendingStatusCallbacksCopy;
        synchronized (pendingStatusCallbacks) {
            pendingStatusCallbacksCopy = new HashMap<>(pendingStatusCallbacks);
        }
        for (Map.Entry<BasePendingResult<?>, Boolean> entry : pendingResultsCopy.entrySet()) {
            if (shouldForceStop || entry.getValue()) {
                entry.getKey().b(status);
            }
        }
        for (Map.Entry<PendingCallback<?>, Boolean> entry : pendingStatusCallbacksCopy.entrySet()) {
            if (shouldForceStop || entry.getValue()){
                entry.getKey().setFailure(new StatusWrapper(status));
            }
        }
    }

}
