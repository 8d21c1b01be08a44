/*
 * Drives a primary request and a thumbnail request as one Request2 and reports to an optional
 * parent coordinator. Every state change happens under requestLock. The int states, as the code
 * uses them, are 1 running, 2 paused, 3 cleared, 4 complete and 5 failed. begin starts the
 * thumbnail before the primary; a primary success clears an unfinished thumbnail and goes to the
 * parent, and the status queries read only the primary. Both child fields must be set, non-null,
 * before begin, clear, pause or isAnyResourceSet run.
 */
package com.ralvolio.translator;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

public final class PairRequestCoordinator implements RequestCoordinator, Request2 {
    public volatile Request2 primaryRequest;

    @Nullable
    public final RequestCoordinator parentCoordinator;
    /**
     * Monitor that guards all three state fields. synchronized is reentrant, so a child that calls
     * back into this coordinator on the same thread does not deadlock.
     */
    public final Object requestLock;
    public volatile Request2 thumbnailRequest;
    @GuardedBy("requestLock")
    public int primaryState = 3;
    @GuardedBy("requestLock")
    public int thumbnailState = 3;
    @GuardedBy("requestLock")
    public boolean isInBegin;

    public PairRequestCoordinator(Object obj, @Nullable RequestCoordinator requestCoordinator) {
        this.requestLock = obj;
        this.parentCoordinator = requestCoordinator;
    }

    @Override
    public boolean isAnyResourceSet() {
        boolean anySet;
        synchronized (this.requestLock) {
            anySet = this.thumbnailRequest.isAnyResourceSet();
            boolean z = false;
            if (!anySet) {
                if (this.primaryRequest.isAnyResourceSet()) {
                    z = true;
                }
                anySet = z;
            }
        }
        return anySet;
    }

    @Override
    public boolean canSetImage(Request2 request) {
        boolean z;
        synchronized (this.requestLock) {
            // A thumbnail may set its image only until the primary completes; the primary may
            // always set it. Both cases also need the parent's approval.
            z = (this.parentCoordinator == null || this.parentCoordinator.canSetImage(this))
                    && (request.equals(this.primaryRequest) || this.primaryState != 4);
        }
        return z;
    }

    @Override
    public void begin() {
        synchronized (this.requestLock) {
            this.isInBegin = true;
            try {
                // The thumbnail is skipped once the primary is complete or while the thumbnail is
                // already running. The primary is not restarted if it is already running.
                if (this.primaryState != 4 && this.thumbnailState != 1) {
                    this.thumbnailState = 1;
                    this.thumbnailRequest.begin();
                }
                if (this.isInBegin && this.primaryState != 1) {
                    this.primaryState = 1;
                    this.primaryRequest.begin();
                }
            } finally {
                this.isInBegin = false;
            }
        }
    }

    @Override
    public void clear() {
        synchronized (this.requestLock) {
            this.isInBegin = false;
            // Resetting both states to 3 makes isCleared true, and it lets the next begin start
            // both children again.
            this.primaryState = 3;
            this.thumbnailState = 3;
            this.thumbnailRequest.clear();
            this.primaryRequest.clear();
        }
    }

    @Override
    public void onRequestSuccess(Request2 request) {
        synchronized (this.requestLock) {
            // A thumbnail success is recorded but never forwarded to the parent.
            if (request.equals(this.thumbnailRequest)) {
                this.thumbnailState = 4;
                return;
            }
            this.primaryState = 4;
            if (this.parentCoordinator != null) {
                this.parentCoordinator.onRequestSuccess(this);
            }
            // After the primary succeeds, a thumbnail that StatusUtils.isComplete does not report
            // as complete is cleared.
            if (!StatusUtils.isComplete(this.thumbnailState)) {
                this.thumbnailRequest.clear();
            }
        }
    }

    @Override
    public boolean canNotifyCleared(Request2 request) {
        boolean z;
        synchronized (this.requestLock) {
            // Only the primary may report being cleared, and only while neither child has a
            // resource set.
            z = (this.parentCoordinator == null || this.parentCoordinator.canNotifyCleared(this))
                    && request.equals(this.primaryRequest) && !isAnyResourceSet();
        }
        return z;
    }

    @Override
    public void onRequestFailed(Request2 request) {
        synchronized (this.requestLock) {
            // Any request other than the primary is treated as the thumbnail; its failure is
            // recorded without telling the parent.
            if (!request.equals(this.primaryRequest)) {
                this.thumbnailState = 5;
                return;
            }
            this.primaryState = 5;
            if (this.parentCoordinator != null) {
                this.parentCoordinator.onRequestFailed(this);
            }
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request2 request) {
        boolean z;
        synchronized (this.requestLock) {
            z = (this.parentCoordinator == null || this.parentCoordinator.canNotifyStatusChanged(this))
                    && request.equals(this.primaryRequest) && this.primaryState != 2;
        }
        return z;
    }

    @Override
    public boolean isEquivalentTo(Request2 request) {
        // Runs without the lock and compares the children pairwise, where a null child matches
        // only a null child. Any other request type is never equivalent.
        if (request instanceof PairRequestCoordinator) {
            PairRequestCoordinator pairRequestCoordinator = (PairRequestCoordinator) request;
            return (this.primaryRequest == null ? pairRequestCoordinator.primaryRequest == null : this.primaryRequest.isEquivalentTo(pairRequestCoordinator.primaryRequest))
                    && (this.thumbnailRequest == null ? pairRequestCoordinator.thumbnailRequest == null : this.thumbnailRequest.isEquivalentTo(pairRequestCoordinator.thumbnailRequest));
        }
        return false;
    }

    @Override
    public RequestCoordinator getRoot() {
        RequestCoordinator root;
        synchronized (this.requestLock) {
            // Walks up the parent chain; a coordinator with no parent is its own root.
            root = this.parentCoordinator != null ? this.parentCoordinator.getRoot() : this;
        }
        return root;
    }

    @Override
    public boolean isCleared() {
        boolean z;
        synchronized (this.requestLock) {
            z = this.primaryState == 3;
        }
        return z;
    }

    @Override
    public boolean isComplete() {
        boolean z;
        synchronized (this.requestLock) {
            z = this.primaryState == 4;
        }
        return z;
    }

    @Override
    public boolean isRunning() {
        boolean z;
        synchronized (this.requestLock) {
            z = this.primaryState == 1;
        }
        return z;
    }

    @Override
    public void pause() {
        synchronized (this.requestLock) {
            // Each child that StatusUtils.isComplete does not report as complete is set to 2 and
            // paused, the thumbnail first.
            if (!StatusUtils.isComplete(this.thumbnailState)) {
                this.thumbnailState = 2;
                this.thumbnailRequest.pause();
            }
            if (!StatusUtils.isComplete(this.primaryState)) {
                this.primaryState = 2;
                this.primaryRequest.pause();
            }
        }
    }
}
