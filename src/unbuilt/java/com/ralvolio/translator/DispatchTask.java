/*
 * Runnable that picks its payload type by kind: 0 runs the task held by a RequestHolder. Any other
 * kind queues a Runnable on the per-thread deque in SerialExecutor.localTasks, which must already
 * be set for the current thread.
 */
package com.ralvolio.translator;

import java.util.Deque;

public final class DispatchTask implements Runnable {

    public final Object payload;
    public final int kind;

    public DispatchTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }


    @Override
    public void run() {
        // kind 0 runs the holder's task; any other kind runs the runnable through the thread's queue
        switch (kind) {
            case 0: {
                RequestHolder holder = (RequestHolder) payload;
                holder.task.runnable.run();
            } break;
            default: {
                Runnable runnable = (Runnable) payload;
                Deque<Runnable> tasks =
                        (Deque<Runnable>) SerialExecutor.localTasks.get();
                Preconditions.checkNotNull(tasks);
                tasks.add(runnable);
                // A size above 1 means an outer call on this thread is already draining, so the
                // new runnable waits there instead of running nested.
                if (tasks.size() <= 1) {

                    while (true) {
                        runnable.run();
                        // Removal comes after run, so the entry stays queued while it runs and
                        // nested adds see the drain in progress.
                        tasks.removeFirst();
                        runnable = tasks.peekFirst();
                        if (runnable == null) {
                            break;
                        }
                    }

                }

            } break;
        }
    }
}
