/*
 * Phantom reference to a CleanupTarget that is enqueued on the given queue once the target becomes
 * phantom reachable, carrying a set and the shared DefaultCleanupAction instance.
 */
package com.ralvolio.translator;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupPhantomRef extends PhantomReference {
    public final Set cleanupSet;
    public final Runnable cleanupAction;

    public CleanupPhantomRef(CleanupTarget target, ReferenceQueue referenceQueue, Set set) {
        super(target, referenceQueue);
        this.cleanupSet = set;
        this.cleanupAction = DefaultCleanupAction.INSTANCE;
    }
}
