package com.ralvolio.translator

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine that unparks its waiting thread when completed from another thread.
 */
class BlockingCoroutine<T>(
    context: CoroutineContext,
    val thread: Thread,
    val parentJob: EventLoop?
) : EventLoopCoroutine<T>(context, true) {

    override fun unparkWaiter(state: Any?) {
        val cur = Thread.currentThread()
        // The waiting thread is unparked only when completion happens on another thread. On its
        // own thread it is already running.
        if (cur != thread) LockSupport.unpark(thread)
    }
}
