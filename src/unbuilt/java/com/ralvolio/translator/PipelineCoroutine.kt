/*
 * Builds a flow chain on this holder. A CountdownCollector sized by parallelism feeds a transform
 * that calls loadTemplate. That is followed by a catch stage given defaultFlowValue, a skip stage,
 * and a collector that passes the values to consumeTemplate.
 */
package com.ralvolio.translator

internal suspend fun <T> CoroutineContextHolder.pipeline(
    parallelism: Int,
    loadTemplate: (CoroutineContextHolder) -> T?,
    defaultFlowValue: () -> T?,
    consumeTemplate: (T?) -> Unit
) {
    CountdownCollector<CoroutineContextHolder>(parallelism, null)
        .upstreamFlow()
        .transformFlow {
            loadTemplate(this@pipeline)
        }
        .catchFlow(ErrorCallbackCoroutine(null, defaultFlowValue))
        .skipFlow(SkipCondition(null))
        .collect(ConsumerCollector(consumeTemplate))
}
