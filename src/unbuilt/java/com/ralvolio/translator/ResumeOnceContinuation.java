/*
 * Settles the race between a coroutine suspending and its result arriving. The volatile _decision
 * field moves once from 0 to 1, when awaitResult suspends first, or to 2, when the result arrives
 * first; compare-and-set through a reflective field updater lets only one side win, so the field
 * must stay a volatile int named _decision. If the result wins, awaitResult later reads the state
 * through getState instead of suspending; if suspension wins, the resume dispatches the result to
 * the intercepted continuation. A second resume or a second await throws IllegalStateException.
 */
package com.ralvolio.translator;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ResumeOnceContinuation<T> extends StackFrameContinuation<T> {

    // 定义用于原子操作的 AtomicIntegerFieldUpdater
    public static final AtomicIntegerFieldUpdater decisionUpdater =
            AtomicIntegerFieldUpdater.newUpdater(ResumeOnceContinuation.class, "_decision");

    // 使用 volatile 确保在多线程环境中变量的可见性（0：未决定，1：已挂起，2：已恢复）
    private volatile int _decision = 0;

    public ResumeOnceContinuation(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    /**
     * 恢复延续并传递结果，确保结果只能恢复一次
     * @param result 协程计算的结果
     */
    @Override
    public final void resumeWithResult(Object result) {
        // 循环直到确定决策
        while (true) {
            // A failed compare-and-set means the other side changed the field after the read, so
            // the loop re-reads rather than overwriting its value.
            int decision = _decision;
            if (decision == 0) {
                // 如果在挂起前成功将状态从0改为2，结果由 awaitResult 直接返回，无需分发
                if (decisionUpdater.compareAndSet(this, 0, 2)) {
                    return;
                }
            } else if (decision == 1) {
                // 已经挂起，需要分发恢复
                break;
            } else {
                // 如果已经恢复过，抛出异常
                throw new IllegalStateException("Already resumed".toString());
            }
        }
        // 恢复延续的执行，并传递包装后的结果
        AppLaunchReporter.resumeWithDispatch(
                IntrinsicsKt.intercepted(this.continuation),
                IoUtil.toResult(result),
                null
        );
    }

    @Override
    public final void resumeWithValue(Object value) {
        // Plain values go through the same once-only decision, so resumeWithValue and
        // resumeWithResult together still allow only one resume.
        resumeWithResult(value);
    }

    /**
     * 挂起延续并返回结果，确保延续只能挂起一次
     * @return 如果成功挂起则返回COROUTINE_SUSPENDED，否则返回结果
     */
    public final Object awaitResult() {
        int decision;

        // 循环直到确定决策
        while (true) {
            // Example: if a resume already set 2, the loop breaks and the result is returned
            // inline; if it finds 0 and wins the swap, it returns the suspension marker and the
            // later resume dispatches.
            decision = this._decision;
            if (decision == 0) {
                // 如果成功将状态从0改为1，标记为已挂起
                if (decisionUpdater.compareAndSet(this, 0, 1)) {
                    // Set explicitly because the local still holds the 0 read before the swap.
                    decision = 1;
                    break;
                }
            } else if (decision == 2) {
                // 已经恢复，直接读取结果
                break;
            } else {
                // 如果已经挂起过，抛出异常
                throw new IllegalStateException("Already suspended".toString());
            }
        }

        // 根据决策返回结果
        if (decision == 1) {
            // 如果成功挂起，返回COROUTINE_SUSPENDED
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        } else {
            // The state is unwrapped first; an ExceptionResult is rethrown as its stored
            // exception, and any other value is returned as the result.
            Object obj = Analytics.unwrapValue(this.getState());

            // 如果结果是异常，则抛出
            ExceptionResult exceptionResult;
            if (obj instanceof ExceptionResult) {
                exceptionResult = (ExceptionResult) obj;
                // sneakyThrow never returns; the throw keyword only satisfies the compiler, and
                // the stored Throwable, even a checked one, leaves unwrapped.
                throw sneakyThrow(exceptionResult.exception);
            } else {
                return obj;
            }
        }
    }

    // 在不声明受检异常的情况下重新抛出任意 Throwable
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so the original Throwable propagates with its real
        // type.
        throw (E) thrown;
    }
}
