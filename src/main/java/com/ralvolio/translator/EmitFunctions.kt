/*
 * Exposes FlowCollector.emit as a plain three-argument function that takes a collector, a value
 * and a continuation, using an unchecked cast.
 */
package com.ralvolio.translator

import kotlinx.coroutines.flow.FlowCollector

import kotlin.coroutines.Continuation

object EmitFunctions {
    @Suppress("UNCHECKED_CAST")
    val emitFunction =
        FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
}
