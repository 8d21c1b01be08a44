package com.ralvolio.translator

/**
 * 将上游 flow 的数据收集到当前 collector
 */
suspend fun FlowCollector<Any>.collectUpstream(flow: ChannelFlowTransform<Any, Any>) {
    // Feeds the upstream flow's items into this collector through collectImpl.
    flow.collectImpl(this)
}
