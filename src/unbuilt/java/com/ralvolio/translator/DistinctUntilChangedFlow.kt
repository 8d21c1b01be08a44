/*
 * Wraps an upstream p20 so that each collection sends its values through a FlowDistinctEmitter
 * built from the collector, the action and a fresh BooleanRef flag.
 */
package com.ralvolio.translator

import kotlin.jvm.internal.Ref

class DistinctUntilChangedFlow(
    val action: (Any?, Any?) -> Any?,
    val upstream: p20<Any?>
) : p20<Any?> {

    override suspend fun collect(collector: q20<Any?>) {
        // A new flag per collect keeps separate collections from sharing state.
        val flag = Ref.BooleanRef()
        val collectEmitter = FlowDistinctEmitter(flag, collector, action)
        upstream.collect(collectEmitter)
    }
}
