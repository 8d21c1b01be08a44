/*
 * Blocks on the queue for each enqueued CleanupPhantomRef and runs its cleanup action, looping
 * until the tracked set is empty.
 */
package com.ralvolio.translator;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Drains the reference queue and runs each reference's cleanup action until no tracked
 * references remain.
 */
public final class ReferenceCleaner implements Runnable {
    public final ReferenceQueue<?> queue;
    public final Set<?> references;

    public ReferenceCleaner(ReferenceQueue<?> queue, Set<?> references) {
        this.queue = queue;
        this.references = references;
    }

    @Override
    public void run() {
        // The set is checked only between removals, so the loop can stay blocked in remove until
        // another reference is enqueued.
        while (!references.isEmpty()) {
            try {
                CleanupPhantomRef ref = (CleanupPhantomRef) queue.remove();
                // Removing the reference from its set first means each action runs at most once,
                // even if the same reference is seen again.
                if (ref.cleanupSet.remove(ref)) {
                    ref.clear();
                    ref.cleanupAction.run();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
