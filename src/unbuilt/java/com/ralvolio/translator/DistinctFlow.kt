/*
 * Flow wrapper that passes on upstream values but drops any value whose key equals the key of the
 * last value passed on. It uses the default key selector and the default equality.
 */
package com.ralvolio.translator

import kotlin.jvm.JvmField

internal class DistinctFlow<T>(
    private val upstream: com.ralvolio.translator.Flow<T>
) :  Flow<T> {

    @JvmField
    @Suppress("UNCHECKED_CAST")
    val keySelector: (T) -> Any? = defaultKeySelector as (T) -> Any?

    @JvmField
    val equality: (Any?, Any?) -> Boolean = defaultEquality

    override suspend fun collect(collector: FlowCollector<T>) {
        // This marker lets the first value through, even when its key is null.
        var previousKey: Any? = Hex.uninitialized
        upstream.collect { collectedData ->
            val key = keySelector(collectedData)
            // Compares against the last emitted key, so A, A, B, A gives A, B, A.
            if (previousKey === Hex.uninitialized || !equality(previousKey, key)) {
                previousKey = key
                collector.emit(collectedData)
            }
        }
    }
}
