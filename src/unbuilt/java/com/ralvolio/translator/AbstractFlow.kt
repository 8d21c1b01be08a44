package com.ralvolio.translator

import kotlin.coroutines.coroutineContext

/**
 * Flow 的抽象基类，提供 collect 的通用实现。
 *
 * 用 [SafeCollector] 包装收集器，交给 [SafeFlow] 的代码块收集，
 * 结束后释放被拦截的续体。
 *
 * @param T 流中元素的类型
 */
internal abstract class AbstractFlow<T> : Flow<T> {
    /**
     * 开始收集流中的数据。
     *
     * @param collector 数据收集器
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector: SafeCollector<T> = SafeCollector(collector, coroutineContext)
        // The cast fails for any subclass that is not a SafeFlow. Release sits in finally so it
        // runs even when the block throws or is cancelled.
        try {
            (this as SafeFlow<T>).block(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
