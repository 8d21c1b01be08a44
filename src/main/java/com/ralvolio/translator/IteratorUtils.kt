package com.ralvolio.translator

import kotlin.jvm.internal.Intrinsics

object IteratorUtils {

    /**
     * Checks both arguments for null, reporting the given names, and returns the sequence's iterator.
     */
    @JvmStatic
    fun sequenceIterator(
        sequence: Sequence<*>?,
        sequenceName: String,
        function: Function1<*, *>?,
        functionName: String,
    ): Iterator<*> {
        // A null sequence or function throws, reporting the given name, before any iteration.
        Intrinsics.checkNotNullParameter(sequence, sequenceName)
        Intrinsics.checkNotNullParameter(function, functionName)
        // The earlier check already rejected null, so this cannot throw.
        return sequence!!.iterator()
    }

    /**
     * Linear mapping: `(value - offset) * scale + base`.
     */
    @JvmStatic
    fun remap(value: Float, offset: Float, scale: Float, base: Float): Float =
        (value - offset) * scale + base
}
