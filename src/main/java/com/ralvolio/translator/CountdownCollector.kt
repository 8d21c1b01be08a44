/*
 * Emits start down to 0 with a one-second delay before each value; a negative start emits nothing.
 */
package com.ralvolio.translator

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// 从 start 开始每秒倒数一次直到 0
suspend fun FlowCollector<Int?>.CountdownCollector(start: Int) {
    for (i in start downTo 0) {
        delay(1000L)
        emit(i)
    }
}
