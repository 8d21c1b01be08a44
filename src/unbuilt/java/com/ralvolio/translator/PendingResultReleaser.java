/*
 * Holds a BasePendingResult. When the garbage collector finalizes this holder, it passes the
 * result's a field to BasePendingResult.f and then runs the superclass finalizer.
 */
package com.ralvolio.translator;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultReleaser {
    public final BasePendingResult pendingResult;

    @Override
    public final void finalize() throws Throwable {
        BasePendingResult.f(this.pendingResult.a);
        super.finalize();
    }

    public PendingResultReleaser(BasePendingResult pendingResult) {
        this.pendingResult = pendingResult;
    }
}
