/*
 * Runnable that does one of two jobs chosen by mode. Mode 0 calls onDone on the Callback3 key of a
 * map entry. Any other mode runs a Runnable as the current task of a SerialTaskQueue and then lets
 * the queue start its next task.
 */
package com.ralvolio.translator;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchTask2 implements Runnable {
    public final int mode;
    public final Object action;
    public final Object payload;

    /**
     * Argument order differs from field order: the first argument becomes payload and the second
     * becomes action.
     */
    public DispatchTask2(Object obj, Object obj2, int mode) {
        this.mode = mode;
        this.payload = obj;
        this.action = obj2;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object obj = this.payload;
        switch (i) {
            case 0:
                ((Callback3) ((Map.Entry) obj).getKey()).onDone();
                return;
            default:
                SerialTaskQueue queue = (SerialTaskQueue) obj;
                Runnable runnable = (Runnable) this.action;
                AtomicReference atomicReference = queue.runningThread;
                // Claims the queue for this thread; checkState is given whether the slot was
                // empty, that is, whether no task of this queue was already running.
                GridDividerHelper.checkState(((Thread) atomicReference.getAndSet(Thread.currentThread())) == null);
                try {
                    runnable.run();
                } catch (Throwable th) {
                    // On failure the queue is still released and advanced. If that cleanup also
                    // throws, its error is attached to the original as suppressed through
                    // reflection, any reflection failure is ignored, and the original is rethrown.
                    try {
                        atomicReference.set(null);
                        queue.runNext();
                    } catch (Throwable th2) {
                        try {
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
                        } catch (Exception e) {
                        }
                    }
                    throw th;
                }
                atomicReference.set(null);
                queue.runNext();
                return;
        }
    }
}
