/*
 * Coroutine dispatcher that runs tasks on an underlying dispatcher while keeping at most
 * parallelism workers active. Tasks go into a shared queue. A dispatch starts a new worker,
 * submitted to the underlying dispatcher as this Runnable, only when the running count is below
 * the limit. Each worker drains the queue and hands control back after 16 tasks if the underlying
 * dispatcher asks for it. It exits once it finds the queue empty while holding the lock. Delay
 * ticks go to the underlying dispatcher if it implements TickListener, otherwise to a default.
 */
package com.ralvolio.translator;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LimitedDispatcher extends DispatcherBase implements Runnable, TickListener {
    public final TickListener delegate;
    public final DispatcherBase dispatcher;
    public final Object lock;
    public final int parallelism;
    /**
     * Number of active workers. It is changed only under lock and read without the lock as a quick
     * first check.
     */
    private volatile int runningWorkers;
    public final TaskQueue<Runnable> queue;

    public LimitedDispatcher(DispatcherBase dispatcher, int i) {
        this.dispatcher = dispatcher;
        this.parallelism = i;
        TickListener tickListener = dispatcher instanceof TickListener ? (TickListener) dispatcher : null;
        this.delegate = tickListener == null ? DefaultTicks.INSTANCE : tickListener;
        this.queue = new TaskQueue<>();
        this.lock = new Object();
    }

    @Override
    public final void onTick(long j, CancellableContinuation cancellableContinuation) {
        this.delegate.onTick(j, cancellableContinuation);
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // The task is queued before the check, so a running worker can pick it up even when no new
        // worker starts.
        this.queue.add(runnable);
        if (this.runningWorkers < this.parallelism) {
            synchronized (this.lock) {
                // Checked again under the lock, because another thread may have taken the last
                // slot after the unlocked read.
                if (this.runningWorkers >= this.parallelism) {
                    return;
                }
                this.runningWorkers++;
            }
            // Submitted outside the lock. This object is passed as both the context and the
            // Runnable.
            this.dispatcher.dispatch(this, this);
        }
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        this.queue.add(runnable);
        if (this.runningWorkers < this.parallelism) {
            synchronized (this.lock) {
                if (this.runningWorkers >= this.parallelism) {
                    return;
                }
                this.runningWorkers++;
            }
            this.dispatcher.dispatchYield(this, this);
        }
    }

    @Override
    public final DispatcherBase limitedParallelism(int i) {
        ResponseIntegerConverter.checkParallelism(i);
        // A request at or above the current limit returns this dispatcher. For example, with a
        // limit of 4, asking for 8 returns this.
        if (i >= this.parallelism) {
            return this;
        }
        return super.limitedParallelism(i);
    }

    @Override // java.lang.Runnable
    public final void run() {
        while (true) {
            int i = 0;
            while (true) {
                Runnable poll = this.queue.poll();
                if (poll == null) {
                    break;
                }
                try {
                    poll.run();
                } catch (Throwable th) {
                    // A failing task is reported, and the worker moves on to the next one.
                    Hex.handleException(EmptyCoroutineContext.INSTANCE, th);
                }
                // Yield the thread back to the underlying dispatcher after a batch of tasks.
                if (++i >= 16) {
                    DispatcherBase dispatcherBase = this.dispatcher;
                    // If no dispatch is needed, the worker keeps going and this check repeats
                    // after each further task, because i stays at 16 or above.
                    if (dispatcherBase.isDispatchNeeded(this)) {
                        dispatcherBase.dispatch(this, this);
                        // Returns without decrementing runningWorkers, because the resubmitted run
                        // carries on in the same slot.
                        return;
                    }
                }
            }
            synchronized (this.lock) {
                // Gives up the slot. If a task was queued between the empty poll and taking this
                // lock, the slot is taken back and draining resumes, so no queued task is left
                // without a worker.
                this.runningWorkers--;
                if (this.queue.size() == 0) {
                    return;
                }
                this.runningWorkers++;
                Unit unit = Unit.INSTANCE;
            }
        }
    }
}
