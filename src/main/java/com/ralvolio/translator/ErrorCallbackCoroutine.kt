package com.ralvolio.translator

import kotlinx.coroutines.flow.FlowCollector

/**
 * 错误回调协程
 */
class ErrorCallbackCoroutine(private val block: () -> Unit) {
    /**
     * The collector and throwable are ignored; only the block runs.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        throwable: Throwable
    ) = block.invoke()
}
