/*
 * Runs the suspending block on a value and emits its result to the given collector.
 */
package com.ralvolio.translator

import kotlinx.coroutines.flow.FlowCollector

class FlowTransform(private val block: suspend (Any?) -> Any?) {

    suspend fun transform(scope: FlowCollector<Any?>, value: Any?) {
        scope.emit(block(value))
    }
}
