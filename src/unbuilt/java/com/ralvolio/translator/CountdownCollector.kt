package com.ralvolio.translator

// 从 start 开始每秒倒数一次直到 0
suspend fun ValueCollector<Int?>.CountdownCollector(start: Int) {
    // This emits start+1 values, each after a one-second delay: start 3 emits 3, 2, 1, 0 over
    // about 4s. A negative start emits nothing.
    for (i in start downTo 0) {
        CoroutineDelay.delayMillis(1000L)
        emit(i)
    }
}
