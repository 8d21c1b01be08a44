/*
 * Collects upstream through LoginCallback.catchImpl; when that returns a throwable, action gets
 * the collector and the throwable, otherwise collection just ends.
 */
package com.ralvolio.translator

class SafeCollectFlow(
    private val upstream: Flow2,
    private val action: suspend (FlowCollector?, Throwable) -> Unit
) : Flow2 {
    override suspend fun collect(collector: FlowCollector?) {
        // 上游抛出的异常交给 action 处理
        val cause = LoginCallback.catchImpl(upstream, collector)
        if (cause != null) {
            action(collector, cause)
        }
    }
}
