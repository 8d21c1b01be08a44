/*
 * Runnable wrapper that gives the current thread a new, empty SerialExecutor queue before running
 * its delegate. The delegate therefore never sees entries left in that thread's earlier queue.
 */
package com.ralvolio.translator;

import java.util.ArrayDeque;

public final class ClearingRunnable implements Runnable {


    /** 原始的 {@link Runnable} 对象，将在执行前清理线程关联的队列 */
    public final Runnable delegate;

    public ClearingRunnable(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        // 在执行前，确保当前线程有一个新的（空的）队列
        SerialExecutor.threadQueue.set(new ArrayDeque<>());
        delegate.run();
    }
}
